/*
 * Configuration reply that exposes its Config payload through a read-only getter.
 */
package api.contracts.config;

import api.contracts.BaseResponse;
import api.models.Config;

public class RetrieveConfigResponse extends BaseResponse<Config> {

    public Config getData() {
        return data;
    }
}
