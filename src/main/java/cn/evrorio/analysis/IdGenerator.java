/*
 * Produces a fresh random UUID as 32 lowercase hex digits, with its four hyphens removed.
 */
package cn.evrorio.analysis;

import android.content.Context;

import java.util.UUID;

/**
 * 生成testinId
 */
public class IdGenerator {

    public String generate(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
