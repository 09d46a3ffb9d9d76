package api.datacontractserialization;

import static org.junit.Assert.assertEquals;

import api.contracts.config.RetrieveConfigResponse;
import api.models.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A status code in a reply that the app doesn't know is read as a server error, not as success. */
@RunWith(RobolectricTestRunner.class)
public class StatusCodeReadingTest {

    @Test
    public void anUnknownStatusCodeIsReadAsServerError() {
        RetrieveConfigResponse reply = DataContractSerialization.fromJSON(RetrieveConfigResponse.class, "{\"status_code\":503,\"data\":null}");
        assertEquals(Status.SERVER_ERROR, reply.getStatus_code());
    }
}
