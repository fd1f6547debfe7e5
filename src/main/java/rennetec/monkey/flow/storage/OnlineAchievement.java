/*
 * Loads and stores one achievement's name, description, cost and type by string id in the
 * online_achievement table. findById queries a fixed column list and fills a new object through
 * loadFromCursor, returning null when no row matches. save updates the row when findById finds the
 * id and otherwise inserts it together with the id.
 */
package rennetec.monkey.flow.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rennetec.monkey.flow.GameActivity;

/**
 * Achievement details stored in the online_achievement table.
 */
public class OnlineAchievement {

    private String id;

    private String name;

    private int type;

    private
    String description;
    private int cost;

    public static OnlineAchievement findById(String id) {
        OnlineAchievement result = null;

        SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();

        // loadFromCursor reads these by position, so this order (id, name, description, cost,
        // type) must stay in step with it.
        String[] columns = {
                "id",
                "name",
                "description",
                "cost",
                "type"
        };
        Cursor cursor = db.query("online_achievement", columns, "id = ?", new String[] {id}, null, null, null);

        if (cursor.moveToFirst()) {
            result = new OnlineAchievement();
            result.loadFromCursor(cursor);
        }

        cursor.close();
        return result;
    }

    /**
     * Upserts one achievement; the id must be set first, since it picks the row to update or is
     * written with the insert.
     */
    public static void save(OnlineAchievement planet) {
        SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", planet.getName());
        values.put("description", planet.getDescription());
        values.put("cost", planet.getCost());
        values.put("type", planet.getType());

        //Update an existing record, if we can.
        if (findById(planet.getId()) != null) {
            db.update("online_achievement", values, "id = ?", new String[]{planet.getId()});
        }
        //otherwise, insert a new record.
        else {
            values.put("id", planet.getId());
            db.insert("online_achievement", "NULL", values);
        }
    }

    public String getId() {
        return id;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void loadFromCursor(Cursor cursor) {
        // Positions 0 to 4 follow the column order in findById, not the order in which the fields
        // are declared.
        id = cursor.getString(0);
        name = cursor.getString(1);
        description = cursor.getString(2);
        cost = cursor.getInt(3);
        type = cursor.getInt(4);
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCost() {
        return cost;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Nothing here sets type except loadFromCursor, so a new object saves type 0.
     */
    public int getType() {
        return type;
    }
}
