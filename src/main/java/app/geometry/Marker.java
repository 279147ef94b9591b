package app.geometry;

// Marker interface without members.
public interface Marker {
}
