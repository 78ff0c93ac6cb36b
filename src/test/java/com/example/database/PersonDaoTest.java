/*
 * Robolectric test of PersonDao against the application's database. It checks that saving by
 * username inserts or replaces, that queries fill every Person field, and that a partial update
 * changes only its own row.
 */
package com.example.database;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import model.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonDaoTest {
    private final PersonDao dao = new PersonDao(RuntimeEnvironment.getApplication());

    /**
     * Column names differ from the Person field names: for example, dontopen_keyword_kaiguan fills
     * dontOpenKeywordSwitch.
     */
    private static ContentValues person(String username, int delayed, String replyMsg) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("openluck", 1);
        values.put("autoreply", 0);
        values.put("reply_msg", replyMsg);
        values.put("dontopenme", 1);
        values.put("dontopen_keyword_kaiguan", 0);
        values.put("dontopen_keyword", "test");
        values.put("delayed_kaiguan", 1);
        values.put("delayed", delayed);
        return values;
    }

    @Test
    public void savePersonInsertsOrUpdatesAndQueryReadsEveryField() {
        // Saving "zhang" twice leaves one row that holds the second values, delayed 5 and reply
        // "away".
        dao.savePerson(person("zhang", 3, "busy"));
        dao.savePerson(person("zhang", 5, "away"));
        assertEquals(1, DatabaseUtils.queryNumEntries(dao.db, "person"));

        Person person = dao.queryPerson("username=?", new String[]{"zhang"});
        assertEquals("zhang", person.username);
        assertEquals(1, person.openLuck);
        assertEquals(0, person.autoReply);
        assertEquals("away", person.replyMsg);
        assertEquals(1, person.dontOpenMe);
        assertEquals(0, person.dontOpenKeywordSwitch);
        assertEquals("test", person.dontOpenKeyword);
        assertEquals(1, person.delayedSwitch);
        assertEquals(5, person.delayed);

        // An unknown user yields a Person with a null username, not a null Person.
        assertNull(dao.queryPerson("username=?", new String[]{"li"}).username);

        dao.savePerson(person("li", 3, "busy"));
        ContentValues values = new ContentValues();
        values.put("delayed", 9);
        // Only the delayed column of "li" changes to 9, while "zhang" keeps 5.
        dao.updatePerson(values, "username=?", new String[]{"li"});
        assertEquals(9, dao.queryPerson("username=?", new String[]{"li"}).delayed);
        assertEquals(5, dao.queryPerson("username=?", new String[]{"zhang"}).delayed);
    }
}
