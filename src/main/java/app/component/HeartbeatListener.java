package app.component;

public interface HeartbeatListener {
    void setDatabaseReference(com.google.firebase.database.a_2 databaseReference);
    void setProvider(ButtonStyle buttonStyle);
}
