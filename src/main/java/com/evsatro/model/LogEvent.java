/*
 * Extending LitePalSupport gives each instance save() and delete() and maps its private fields to
 * table columns. date and time are separate strings, so rows can be matched on the date alone.
 */
package com.evsatro.model;

import org.litepal.crud.LitePalSupport;

/**
 * A log line kept in the LitePal database. The main screen deletes every row whose date is not
 * today's (CommonUtils.getDate()).
 */
public class LogEvent extends LitePalSupport {
    private String date;
    private String time;
    private String content;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
