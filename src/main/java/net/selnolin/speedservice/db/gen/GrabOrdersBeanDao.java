/*
 * Maps GrabOrdersBean objects to rows of the GRAB_ORDERS_BEAN table for greenDAO's AbstractDao,
 * which runs inserts, updates and queries and calls back into this class. Writes go through
 * bindValues, which fills statement parameters 1 to 22. Reads go through readEntity, which takes
 * cursor columns offset to offset+21. Keys are handled by readKey, getKey, hasKey and
 * updateKeyAfterInsert. Five places must agree on one column order: the Properties ordinals, the
 * CREATE TABLE list, the bind positions, the read offsets and the argument order of
 * GrabOrdersBean's all-fields constructor.
 */
package net.selnolin.speedservice.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.selnolin.speedservice.ui.model.entry.response.GrabOrdersBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GRAB_ORDERS_BEAN" (written by hand in greenDAO 3.2.2's generated form; the columns follow
 * GrabOrdersBean's fields and the order of its all-fields constructor).
 */
public class GrabOrdersBeanDao extends AbstractDao<GrabOrdersBean, Long> {

    /**
     * Must match the table name that createTable and dropTable spell out literally.
     */
    public static final String TABLENAME = "GRAB_ORDERS_BEAN";

    /**
     * Properties of entity GrabOrdersBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the cursor offset readEntity uses, which is one less than the bind
         * position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Fields declared as Java int map to NOT NULL INTEGER columns, since a primitive always
         * has a value to bind.
         */
        public final static Property Order_id = new Property(1, int.class, "order_id", false, "ORDER_ID");
        public final static Property Order_status = new Property(2, int.class, "order_status", false, "ORDER_STATUS");
        /**
         * String fields map to nullable TEXT columns; a null string is stored as SQL NULL and read
         * back as null.
         */
        public final static Property F_address = new Property(3, String.class, "f_address", false, "F_ADDRESS");
        public final static Property F_map_addr = new Property(4, String.class, "f_map_addr", false, "F_MAP_ADDR");
        public final static Property S_address = new Property(5, String.class, "s_address", false, "S_ADDRESS");
        public final static Property S_map_addr = new Property(6, String.class, "s_map_addr", false, "S_MAP_ADDR");
        public final static Property Create_time = new Property(7, int.class, "create_time", false, "CREATE_TIME");
        public final static Property Meet_time = new Property(8, String.class, "meet_time", false, "MEET_TIME");
        public final static Property F_lng = new Property(9, String.class, "f_lng", false, "F_LNG");
        public final static Property F_lat = new Property(10, String.class, "f_lat", false, "F_LAT");
        public final static Property S_lng = new Property(11, String.class, "s_lng", false, "S_LNG");
        public final static Property S_lat = new Property(12, String.class, "s_lat", false, "S_LAT");
        public final static Property Note_voice = new Property(13, String.class, "note_voice", false, "NOTE_VOICE");
        public final static Property Voice_addr = new Property(14, String.class, "voice_addr", false, "VOICE_ADDR");
        public final static Property Receive_time = new Property(15, int.class, "receive_time", false, "RECEIVE_TIME");
        public final static Property F_name = new Property(16, String.class, "f_name", false, "F_NAME");
        public final static Property Order_type = new Property(17, int.class, "order_type", false, "ORDER_TYPE");
        public final static Property Payment_status = new Property(18, int.class, "payment_status", false, "PAYMENT_STATUS");
        public final static Property Member_id = new Property(19, int.class, "member_id", false, "MEMBER_ID");
        public final static Property SfDistance = new Property(20, String.class, "sfDistance", false, "SF_DISTANCE");
        public final static Property WsDistance = new Property(21, String.class, "wsDistance", false, "WS_DISTANCE");
    }


    public GrabOrdersBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call can run on a database that already holds the table;
        // DevOpenHelper.onCreate passes false, so there the table must not exist yet.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so an insert with an unbound id gets a fresh row id from SQLite, and the
        // id of a deleted row is not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"GRAB_ORDERS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 1: order_id
                "\"ORDER_STATUS\" INTEGER NOT NULL ," + // 2: order_status
                "\"F_ADDRESS\" TEXT ," + // 3: f_address
                "\"F_MAP_ADDR\" TEXT ," + // 4: f_map_addr
                "\"S_ADDRESS\" TEXT ," + // 5: s_address
                "\"S_MAP_ADDR\" TEXT ," + // 6: s_map_addr
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: create_time
                "\"MEET_TIME\" TEXT ," + // 8: meet_time
                "\"F_LNG\" TEXT ," + // 9: f_lng
                "\"F_LAT\" TEXT ," + // 10: f_lat
                "\"S_LNG\" TEXT ," + // 11: s_lng
                "\"S_LAT\" TEXT ," + // 12: s_lat
                "\"NOTE_VOICE\" TEXT ," + // 13: note_voice
                "\"VOICE_ADDR\" TEXT ," + // 14: voice_addr
                "\"RECEIVE_TIME\" INTEGER NOT NULL ," + // 15: receive_time
                "\"F_NAME\" TEXT ," + // 16: f_name
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 17: order_type
                "\"PAYMENT_STATUS\" INTEGER NOT NULL ," + // 18: payment_status
                "\"MEMBER_ID\" INTEGER NOT NULL ," + // 19: member_id
                "\"SF_DISTANCE\" TEXT ," + // 20: sfDistance
                "\"WS_DISTANCE\" TEXT );"); // 21: wsDistance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DaoMaster.dropAllTables calls this with ifExists true during onUpgrade, so a missing
        // table is not an error there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRAB_ORDERS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrabOrdersBean entity) {
        // Resets every parameter to NULL first, because the null checks below leave skipped
        // parameters untouched; without the reset, a reused statement would keep the previous
        // entity's value in those parameters.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL; on insert SQLite then assigns the next row id, for
        // example 8 when the largest id ever used is 7.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are the Property ordinal plus one, because SQLite parameters start at 1;
        // for example, order_id has ordinal 1 and goes to position 2. bindLong widens each int
        // value to long.
        stmt.bindLong(2, entity.getOrder_id());
        stmt.bindLong(3, entity.getOrder_status());

        String f_address = entity.getF_address();
        if (f_address != null) {
            stmt.bindString(4, f_address);
        }

        String f_map_addr = entity.getF_map_addr();
        if (f_map_addr != null) {
            stmt.bindString(5, f_map_addr);
        }

        String s_address = entity.getS_address();
        if (s_address != null) {
            stmt.bindString(6, s_address);
        }

        String s_map_addr = entity.getS_map_addr();
        if (s_map_addr != null) {
            stmt.bindString(7, s_map_addr);
        }
        stmt.bindLong(8, entity.getCreate_time());

        String meet_time = entity.getMeet_time();
        if (meet_time != null) {
            stmt.bindString(9, meet_time);
        }

        String f_lng = entity.getF_lng();
        if (f_lng != null) {
            stmt.bindString(10, f_lng);
        }

        String f_lat = entity.getF_lat();
        if (f_lat != null) {
            stmt.bindString(11, f_lat);
        }

        String s_lng = entity.getS_lng();
        if (s_lng != null) {
            stmt.bindString(12, s_lng);
        }

        String s_lat = entity.getS_lat();
        if (s_lat != null) {
            stmt.bindString(13, s_lat);
        }

        String note_voice = entity.getNote_voice();
        if (note_voice != null) {
            stmt.bindString(14, note_voice);
        }

        String voice_addr = entity.getVoice_addr();
        if (voice_addr != null) {
            stmt.bindString(15, voice_addr);
        }
        stmt.bindLong(16, entity.getReceive_time());

        String f_name = entity.getF_name();
        if (f_name != null) {
            stmt.bindString(17, f_name);
        }
        // The int columns with ordinals 17 to 19 are bound without a check at positions 18 to 20.
        stmt.bindLong(18, entity.getOrder_type());
        stmt.bindLong(19, entity.getPayment_status());
        stmt.bindLong(20, entity.getMember_id());

        String sfDistance = entity.getSfDistance();
        if (sfDistance != null) {
            stmt.bindString(21, sfDistance);
        }

        String wsDistance = entity.getWsDistance();
        if (wsDistance != null) {
            // Position 22 is the last of 22 parameters, matching the 22 columns with _id included.
            stmt.bindString(22, wsDistance);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GrabOrdersBean entity) {
        // Wraps the platform statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, hence offset + 0; a NULL column
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GrabOrdersBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so with offset 3,
        // order_status is read from column 5. Arguments follow the all-fields constructor order,
        // and int columns are read with getInt and no null check, which relies on their NOT NULL
        // constraint.
        GrabOrdersBean entity = new GrabOrdersBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // order_id
            cursor.getInt(offset + 2), // order_status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // f_address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // f_map_addr
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // s_address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // s_map_addr
            cursor.getInt(offset + 7), // create_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // meet_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // f_lng
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // f_lat
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // s_lng
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // s_lat
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // note_voice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // voice_addr
            cursor.getInt(offset + 15), // receive_time
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // f_name
            cursor.getInt(offset + 17), // order_type
            cursor.getInt(offset + 18), // payment_status
            cursor.getInt(offset + 19), // member_id
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // sfDistance
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // wsDistance
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GrabOrdersBean entity, int offset) {
        // Overwrites every field of an existing instance with the same offsets as the constructor
        // form, including setting id to null when that column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrder_id(cursor.getInt(offset + 1));
        entity.setOrder_status(cursor.getInt(offset + 2));
        entity.setF_address(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setF_map_addr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setS_address(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setS_map_addr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_time(cursor.getInt(offset + 7));
        entity.setMeet_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setF_lng(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setF_lat(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setS_lng(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setS_lat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNote_voice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVoice_addr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReceive_time(cursor.getInt(offset + 15));
        entity.setF_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOrder_type(cursor.getInt(offset + 17));
        entity.setPayment_status(cursor.getInt(offset + 18));
        entity.setMember_id(cursor.getInt(offset + 19));
        entity.setSfDistance(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWsDistance(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(GrabOrdersBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so it can later be updated or deleted
        // by key; the returned value is the key greenDAO keeps for it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GrabOrdersBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrabOrdersBean entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True declares the entity's fields writable after construction, as updateKeyAfterInsert
        // and the in-place readEntity need.
        return true;
    }

}
