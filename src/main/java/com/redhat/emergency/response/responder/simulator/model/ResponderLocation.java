package com.redhat.emergency.response.responder.simulator.model;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

/**
 * Where a responder stands on its mission's route, and what it is doing there.
 */
public class ResponderLocation {

    public enum Status {
        MOVING, PICKEDUP, DROPPED
    }

    private static final double EARTH_RADIUS = 6371000;

    private final String responderId;

    private final String missionId;

    private final String incidentId;

    private final JsonArray route;

    private final double distanceUnit;

    private final boolean person;

    private double lat;

    private double lon;

    /**
     * Index of the route step the responder is heading for.
     */
    private int nextStep;

    private Status status;

    private ResponderLocation(JsonObject json) {
        this.responderId = json.getString("responderId");
        this.missionId = json.getString("missionId");
        this.incidentId = json.getString("incidentId");
        this.route = json.getJsonArray("route");
        this.distanceUnit = json.getDouble("distanceUnit");
        this.person = json.getBoolean("person");
        this.lat = json.getDouble("lat");
        this.lon = json.getDouble("lon");
        this.nextStep = json.getInteger("nextStep");
        this.status = Status.valueOf(json.getString("status"));
    }

    /**
     * A responder at the first step of the route of a mission ({@code id}, {@code incidentId},
     * {@code responderId}, {@code steps}).
     */
    public static ResponderLocation start(JsonObject mission, double distanceUnit, boolean person) {
        JsonObject first = mission.getJsonArray("steps").getJsonObject(0);
        return new ResponderLocation(new JsonObject().put("responderId", mission.getString("responderId"))
                .put("missionId", mission.getString("id")).put("incidentId", mission.getString("incidentId"))
                .put("route", mission.getJsonArray("steps")).put("distanceUnit", distanceUnit).put("person", person)
                .put("lat", first.getDouble("lat")).put("lon", first.getDouble("lon")).put("nextStep", 1)
                .put("status", Status.MOVING.name()));
    }

    public static ResponderLocation fromJson(String json) {
        return new ResponderLocation(new JsonObject(json));
    }

    public JsonObject toJson() {
        return new JsonObject().put("responderId", responderId).put("missionId", missionId).put("incidentId", incidentId)
                .put("route", route).put("distanceUnit", distanceUnit).put("person", person).put("lat", lat)
                .put("lon", lon).put("nextStep", nextStep).put("status", status.name());
    }

    /**
     * Moves {@code distanceUnit} metres along the route, stopping on the way point and on the
     * destination. A responder other than a person picks up at the way point and drops at the
     * destination.
     *
     * @return false when nothing changed: a person waits at the way point or at the destination
     */
    public boolean move() {
        if (waiting()) {
            return false;
        }
        status = Status.MOVING;
        double left = distanceUnit;
        while (nextStep < route.size()) {
            JsonObject target = route.getJsonObject(nextStep);
            double toLat = target.getDouble("lat");
            double toLon = target.getDouble("lon");
            double distance = distance(lat, lon, toLat, toLon);
            if (distance > left) {
                lat += (toLat - lat) * left / distance;
                lon += (toLon - lon) * left / distance;
                return true;
            }
            left -= distance;
            lat = toLat;
            lon = toLon;
            nextStep++;
            if (atWayPoint() || atDestination()) {
                if (!person) {
                    status = atWayPoint() ? Status.PICKEDUP : Status.DROPPED;
                }
                return true;
            }
        }
        return true;
    }

    /**
     * A waiting person reports {@code PICKEDUP} at the way point or {@code DROPPED} at the
     * destination.
     *
     * @return false when the report changes nothing
     */
    public boolean report(String reportedStatus) {
        if (waiting() && atWayPoint() && Status.PICKEDUP.name().equals(reportedStatus)) {
            status = Status.PICKEDUP;
            return true;
        }
        if (waiting() && atDestination() && Status.DROPPED.name().equals(reportedStatus)) {
            status = Status.DROPPED;
            return true;
        }
        return false;
    }

    private boolean waiting() {
        JsonObject reached = route.getJsonObject(nextStep - 1);
        return person && status == Status.MOVING && lat == reached.getDouble("lat") && lon == reached.getDouble("lon")
                && (atWayPoint() || atDestination());
    }

    private boolean atWayPoint() {
        return route.getJsonObject(nextStep - 1).getBoolean("wayPoint", false);
    }

    private boolean atDestination() {
        return route.getJsonObject(nextStep - 1).getBoolean("destination", false) || nextStep == route.size();
    }

    /**
     * Great-circle distance in metres (haversine).
     */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public String getResponderId() {
        return responderId;
    }

    public String getMissionId() {
        return missionId;
    }

    public String getIncidentId() {
        return incidentId;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isPerson() {
        return person;
    }
}
