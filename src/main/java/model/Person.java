/*
 * Holds one user's settings as public fields, plus constants for the location preference keys and
 * the database path.
 */
package model;

import com.example.files.FileUtils;

public class Person {
    public String username;
    public int openLuck;
    public int autoReply;
    public String replyMsg;
    public int dontOpenMe;
    public int dontOpenKeywordSwitch;
    public String dontOpenKeyword;
    public int delayedSwitch;
    public int delayed;

    public static class Constants {
        public static final String latitudeKey = "latitude";
        public static final String longitudeKey = "longitude";
        public static final String addressKey = "address";
        /**
         * Built from the app package, so the database resolves to mydb.db inside this data
         * directory's databases folder.
         */
        public static final String dataDirPath = "/data/data/" + FileUtils.appPackage;
        public static final String databasesDirPath = dataDirPath + "/databases";
        public static final String databaseFilePath = databasesDirPath + "/mydb.db";
    }
}
