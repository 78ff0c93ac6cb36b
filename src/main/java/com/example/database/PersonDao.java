/*
 * Reads and writes rows of the person table through a writable database that the constructor opens
 * once. queryPerson copies columns by position into a Person. savePerson calls queryPerson to
 * decide whether to insert or update by username. Every read or write is followed by a call to
 * PersonDbHelper.setDatabasePermissions.
 */
package com.example.database;

import model.Person;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public class PersonDao {
    SQLiteDatabase db;
    String tableName="person";
    public PersonDao(Context context) {
        PersonDbHelper personDbHelper = new PersonDbHelper(context);
        db=personDbHelper.getWritableDatabase();
    }
    public Person queryPerson(String whereClause, String[] whereArgs){

        // A null column list selects all columns, so the indexes below follow the create order in
        // PersonDbHelper: 0 id, 1 username, and so on up to 9 delayed.
        Cursor cursor= db.query(tableName,null,whereClause,whereArgs,null,null,null);
        // With no matching row, a Person that the cursor never touched is returned.
        Person person=new Person();
        if (cursor.moveToFirst()){
            // Each row overwrites the same object, so when several rows match, the last one wins.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                    person.username = cursor.getString(1);    //用户名
                    person.openLuck = cursor.getInt(2);              //抢红包
                    person.autoReply = cursor.getInt(3);         //自动回复
                    person.replyMsg = cursor.getString(4);         //回复内容
                    person.dontOpenMe = cursor.getInt(5);           //不要抢自己发的红包
                    person.dontOpenKeywordSwitch = cursor.getInt(6);            //是否启用关键词抢红包
                    person.dontOpenKeyword = cursor.getString(7);            //关键字
                    person.delayedSwitch = cursor.getInt(8);            //延时抢红包
                    person.delayed = cursor.getInt(9);            //延时抢红包秒数
            }
        }
        cursor.close();
        PersonDbHelper.setDatabasePermissions();
        return  person;
    }

    public  void savePerson(ContentValues values){
        String username=(String) values.get("username");
        /*如果查询不到这个username，就是null，新建，如果查询到了就是更新*/
        if (TextUtils.isEmpty(queryPerson("username=?",new String[]{username}).username)){
            db.insert(tableName,null,values);
        }else {
           // The update matches on the same username that was used for the lookup.
           updatePerson(values,"username=?",new String[]{username});
        }
        PersonDbHelper.setDatabasePermissions();
    }
    public  void updatePerson(ContentValues values,String whereClause, String[] whereArgs){
        db.update(tableName, values, whereClause,whereArgs);
        PersonDbHelper.setDatabasePermissions();
    }


}
