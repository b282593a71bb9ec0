/*
 * Serializable station record holding an id, a name, counts in Stat and its shelves. Every nested
 * type (Stat and Kep) is Serializable too, because Java serialization of the station for an Intent
 * extra fails with NotSerializableException on any field value that is not.
 */
package com.evsatro.campus.model;

import java.io.Serializable;
import java.util.List;

/**
 * A campus station with its shelves and order counts; passed to StationActivity as the "station"
 * extra.
 */
public class Station implements Serializable {
    private String station_id;
    private String station_name;
    private Stat stat;
    private List<Kep> keps;

    public Station() {
    }

    /**
     * This constructor leaves stat and keps null, so readers must check them before use.
     */
    public Station(String station_id, String station_name) {
        this.station_id = station_id;
        this.station_name = station_name;
    }

    /** Orders waiting at the station and orders already taken. */
    public static class Stat implements Serializable {
        /**
         * Counts are kept as strings; parse them before doing arithmetic.
         */
        private String wait_get_count;
        private String get_count;

        public String getWait_get_count() {
            return wait_get_count;
        }

        public void setWait_get_count(String wait_get_count) {
            this.wait_get_count = wait_get_count;
        }

        public String getGet_count() {
            return get_count;
        }

        public void setGet_count(String get_count) {
            this.get_count = get_count;
        }
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public Stat getStat() {
        return stat;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }

    public List<Kep> getKeps() {
        return keps;
    }

    public void setKeps(List<Kep> keps) {
        this.keps = keps;
    }
}
