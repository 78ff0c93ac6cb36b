/*
 * Database helper for mydb.db at version 1. onCreate builds the person table, and onUpgrade adds a
 * sex column. After schema work, and after each PersonDao operation, setDatabasePermissions runs
 * chmod on the data directory, the databases directory and the database file named in
 * Person.Constants, and reports a failure through FileUtils.reportError.
 */
package com.example.database;

import model.Person;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.files.FileUtils;

import java.io.IOException;

public class PersonDbHelper extends SQLiteOpenHelper {
    private static String databaseName="mydb.db";
    private static int databaseVersion =1;
    public PersonDbHelper(Context context) {
        super(context,databaseName, null, databaseVersion);
    }
    //创建数据库
    @Override
    public void onCreate(SQLiteDatabase db) {
        // PersonDao reads columns by index, so changing this column order breaks its mapping. The
        // UNIQUE username makes a second insert of the same name fail.
        db.execSQL("create table person(id integer primary key autoincrement,"/*用户id*/
                            +"username varchar(64) UNIQUE,"    /*用户名*/
                            +"openluck INT ,"    /*抢红包*/
                            +"autoreply int,"        /*自动回复*/
                            +"reply_msg varchar(100),"  /*自动回复的内容*/
                            +"dontopenme int,"   /*不要抢自己发的红包*/
                            +"dontopen_keyword_kaiguan int,"   /*是否启用关键词抢红包*/
                            +"dontopen_keyword varchar(100)," /*关键字关键词*/
                            +"delayed_kaiguan int," /*延时抢红包*/
                            +"delayed int" /*延时抢红包秒数*/
                            +")");
        setDatabasePermissions();
    }
    //数据库更新
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
        // Runs on every version increase whatever oldVersion is, adding the sex column once.
        db.execSQL("alter table person add sex varchar(8)");
        setDatabasePermissions();
    }
    /**
     * 调整数据库权限
     */
    public static void setDatabasePermissions(){
        try {
            // 700 gives directories owner-only access, and 600 gives the file owner-only read and
            // write. exec starts each command without waiting for it to finish.
            Runtime.getRuntime().exec("chmod  700 " + Person.Constants.dataDirPath);//赋予权限
            Runtime.getRuntime().exec("chmod  700 " + Person.Constants.databasesDirPath);//赋予权限
            Runtime.getRuntime().exec("chmod  600 " + Person.Constants.databaseFilePath);//赋予权限
        } catch (IOException e) {
            e.printStackTrace();
            FileUtils.reportError("数据库设置权限失败");
        }
    }
}
