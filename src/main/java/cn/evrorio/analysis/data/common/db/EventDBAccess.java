/*
 * Stores events as JSON text in the data column of the table behind mUri, keyed by an ascending
 * _id, and trims the oldest rows past 50 after each insert. getEvents reads the oldest rows as one
 * JSON array paired with the highest id it read, and deleteEvents removes every row up to a given
 * id, so a batch can be read, handled and then deleted exactly. Most methods catch failures and
 * return -1, 0 or null instead of throwing.
 */
package cn.evrorio.analysis.data.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 事件保存
 */
public abstract class EventDBAccess extends SqLiteDataAccess {

    private static EventDBAccess instance;

    private final int DEFAULT_LIMIT = 50;

    public EventDBAccess(Context context) {
        super(context);
    }

    public int addEvent(JSONObject json) {
        int count = -1;
        try {
        	ContentValues values = new ContentValues();
        	values.put("data", json.toString());
            insert(mUri, values);
            // Example: with 50 rows, inserting gives 51, deleteLimitEvents(1) removes the lowest
            // id and 50 is returned; -1 means the insert or the count failed.
            count = countEvents();
            if (count > DEFAULT_LIMIT) {
            	// 若保存的事件,超过限制条数,就删除多余的
            	count -= deleteLimitEvents(count - DEFAULT_LIMIT);
            }

		} catch (Throwable t) {
			t.printStackTrace();
		}

        return count;
    }
    
    /**
     * 查询保存的事件条数
     * @return
     */
    public int countEvents() {
        Cursor cursor = null;
        int count = -1;
        try {
            // count(*) yields a single row; the result stays -1 when no cursor comes back or the
            // query fails.
            cursor = query(mUri, new String[] {"count(*)"}, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * 删除id小于等于最大值的事件
     * 
     * @param maxId
     * @return
     */
    public int deleteEvents(String maxId) {
    	// A null or empty maxId gives a null where clause, which deletes every row.
    	String[] whereArgs = TextUtils.isEmpty(maxId) ? null
                : new String[] {maxId};
        String whereClause = whereArgs != null ? "_id <= ?" : null;
        int delete = delete(mUri, whereClause, whereArgs);
		return delete;
    }

    /**
     * 删除指定按顺序asc的值
     * 
     * @param limit
     * @return
     */
    public int deleteLimitEvents(int limit) {
        Cursor cursor = null;
        int lastId = -1;
        try {
            // Picks the limit oldest ids and keeps the last, the largest of them, as the cutoff;
            // ids 3, 4, 7 with limit 2 give cutoff 4.
            cursor = query(mUri, new String[] {"_id"}, null, null, "_id ASC LIMIT " + String.valueOf(limit));
            if (cursor != null) {
                if (cursor.moveToLast()) {
                    int idIndex = cursor.getColumnIndex("_id");
                    lastId = cursor.getInt(idIndex);
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The delete runs in the finally block, so it still happens after a logged exception
            // once a cutoff was read; with no cutoff 0 is returned.
            if (lastId != -1) {
                return deleteEvents(lastId + "");
            }
        }
        return 0;
    }

    /**
     * get events= cursor elements size 50
     * 
     * @return
     */
    public String[] getEvents() {
        return getEvents(DEFAULT_LIMIT);
    }

    /**
     * get events
     * 
     * @param limit
     * @return String[ id , events ]
     */
    public String[] getEvents(int limit) {
        Cursor cursor = null;
        String lastId = null;
        String eventJson = null;
        try {
            cursor = query(mUri, null, null, null, "_id ASC LIMIT " + String.valueOf(limit));
            if (cursor != null) {
                JSONArray array = new JSONArray();
                while (cursor.moveToNext()) {
                    // Rows come in ascending order, so the last row's id is the batch's highest
                    // and marks exactly what deleteEvents should remove.
                    if (cursor.isLast()) {
                        int idIndex = cursor.getColumnIndex("_id");
                        lastId = cursor.getString(idIndex);
                    }
                    int dataIndex = cursor.getColumnIndex("data");
                    // A row whose data is not a JSON object aborts the whole batch, which then
                    // returns null.
                    array.put(new JSONObject(cursor.getString(dataIndex)));
                }
                if (array.length() > 0) {
                    eventJson = array.toString();
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null both when the table is empty and when reading failed, so callers cannot tell the
        // two apart.
        if (TextUtils.isEmpty(lastId) || TextUtils.isEmpty(eventJson)) {
            return null;
        }
        return new String[] { lastId, eventJson };
    }
}
