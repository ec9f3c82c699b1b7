/*
 * Reads a text file line by line into a map of trimmed keys and values, split at the first colon
 * of each line.
 */
package cn.evrorio.analysis;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析 "key : value" 格式的文件（如 /proc/cpuinfo、/proc/meminfo）
 */
public class FileParser {

    /**
     * 重复的key以最后一个为准，没有冒号的行被跳过
     */
    public static Map<String, String> parseToMap(File file) throws IOException {
        Map<String, String> map = new HashMap<>();
        // The reader is closed in finally even when readLine throws, and the IOException still
        // reaches the caller.
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                int index = line.indexOf(':');
                // Requiring index > 0 also skips lines that start with a colon; later colons stay
                // in the value, so "a : b:c" maps a to "b:c", and "x :" maps x to "".
                if (index > 0) {
                    map.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
                }
            }
        } finally {
            reader.close();
        }
        return map;
    }
}
