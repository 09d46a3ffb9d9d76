package n1;

import java.util.Map;

/**
 * Defines how an item reads itself from a cloud node and writes itself to one for a given version,
 * with local and remote update timestamps. A false return from the read makes readList stop.
 */
public interface CloudSyncable {

    Long getId();

    boolean readFromCloudDatabase(int version, CloudDatabaseNode node, Map<String, Object> parametersToPass);

    void writeToCloudDatabase(int version, CloudDatabaseNode node);

    long getCloudDatabaseLastUpdate();

    long getCloudDatabaseLastRemoteUpdate();

    void setCloudDatabaseLastUpdate(long timestamp);

    void setCloudDatabaseLastRemoteUpdate(long timestamp);
}
