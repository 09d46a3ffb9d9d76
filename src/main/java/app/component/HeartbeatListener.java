/*
 * Receives a Firebase database reference and a ButtonStyle through setters.
 */
package app.component;

public interface HeartbeatListener {
    void setDatabaseReference(com.google.firebase.database.DatabaseReference databaseReference);
    void setProvider(ButtonStyle buttonStyle);
}
