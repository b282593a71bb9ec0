/* Stand-in for the AMap search SDK (com.amap.api.services.route.RouteSearch), whose routes need AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * Routes as straight lines: one step per leg (start, any drive via points, end), distance the
 * great-circle length and duration that length at a walking (1.2 m/s), riding (4 m/s) or driving
 * (8 m/s) speed. Results reach the listener on the main thread with rCode 1000, or 1901 when a
 * point is missing.
 */
public class RouteSearch {
    private static final float WALK_SPEED = 1.2f;
    private static final float RIDE_SPEED = 4f;
    private static final float DRIVE_SPEED = 8f;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidpolygons;
        private final String avoidRoad;

        /**
         * The SDK plans a drive using the mode as its strategy and keeps the route clear of the
         * avoid polygons and the avoid road. This stub stores all three but never reads the
         * polygons or the road, and the mode only comes back through getMode. Every drive is
         * therefore the same straight-line route whatever these are set to.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidpolygons = avoidpolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        List<LatLonPoint> points = query == null ? null : points(query.getFromAndTo(), null);
        WalkRouteResult result = null;
        if (points != null) {
            result = new WalkRouteResult();
            result.setStartPos(points.get(0));
            result.setTargetPos(points.get(points.size() - 1));
            result.setWalkQuery(query);
            WalkPath path = new WalkPath();
            path.setSteps(legs(points, WalkStep::new, path, WALK_SPEED));
            result.getPaths().add(path);
        }
        final WalkRouteResult answer = result;
        final int rCode = answer == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        handler.post(() -> {
            if (listener != null) {
                listener.onWalkRouteSearched(answer, rCode);
            }
        });
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        List<LatLonPoint> points = query == null ? null : points(query.getFromAndTo(), null);
        RideRouteResult result = null;
        if (points != null) {
            result = new RideRouteResult();
            result.setStartPos(points.get(0));
            result.setTargetPos(points.get(points.size() - 1));
            result.setRideQuery(query);
            RidePath path = new RidePath();
            path.setSteps(legs(points, RideStep::new, path, RIDE_SPEED));
            result.getPaths().add(path);
        }
        final RideRouteResult answer = result;
        final int rCode = answer == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        handler.post(() -> {
            if (listener != null) {
                listener.onRideRouteSearched(answer, rCode);
            }
        });
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        List<LatLonPoint> points = query == null ? null : points(query.getFromAndTo(), query.getPassedByPoints());
        DriveRouteResult result = null;
        if (points != null) {
            result = new DriveRouteResult();
            result.setStartPos(points.get(0));
            result.setTargetPos(points.get(points.size() - 1));
            result.setDriveQuery(query);
            DrivePath path = new DrivePath();
            path.setSteps(legs(points, DriveStep::new, path, DRIVE_SPEED));
            for (DriveStep step : path.getSteps()) {
                List<LatLonPoint> line = step.getPolyline();
                // The SDK splits a step's traffic into several stretches, each with its own
                // reported status. Here each leg gets exactly one TMC covering the whole leg, with
                // status 未知 and its length rounded to whole metres: a 1234.6 m leg gives 1235.
                step.getTMCs().add(new TMC("未知", Math.round(StandInPlaces.distance(line.get(0), line.get(1))), line));
            }
            result.getPaths().add(path);
        }
        final DriveRouteResult answer = result;
        final int rCode = answer == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        handler.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(answer, rCode);
            }
        });
    }

    /** Start, via points, end; null when the start or end is missing. */
    private static List<LatLonPoint> points(FromAndTo fromAndTo, List<LatLonPoint> via) {
        if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
            return null;
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.getFrom());
        if (via != null) {
            for (LatLonPoint point : via) {
                if (point != null) {
                    points.add(point);
                }
            }
        }
        points.add(fromAndTo.getTo());
        return points;
    }

    /** A step per straight leg between the points; the path's length is theirs, its duration that length at the speed. */
    private static <S extends RouteStep> List<S> legs(List<LatLonPoint> points, Supplier<S> newStep, Path path, float speed) {
        List<S> steps = new ArrayList<>();
        float metres = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            S step = newStep.get();
            step.setPolyline(Arrays.asList(points.get(i), points.get(i + 1)));
            metres += StandInPlaces.distance(points.get(i), points.get(i + 1));
            steps.add(step);
        }
        path.setDistance(metres);
        path.setDuration(Math.round(metres / speed));
        return steps;
    }
}
