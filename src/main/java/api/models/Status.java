/*
 * Maps HTTP status codes to named constants and back. fromCode scans values() in declaration order
 * and falls back to SERVER_ERROR. Gson deserialization is handed to EnumWithIdUtils with
 * Status.class as the target type.
 */
package api.models;

import api.datacontractserialization.DataContractSerialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public enum Status implements DataContractSerialization.EnumWithIdUtils.EnumWithId, JsonDeserializer<Status> {

    SUCCESS_REQUEST_COMPLETED(200),
    SUCCESS_NEW_RESOURCE_CREATED(201),
    SUCCESS_NO_CONTENT_TO_RETURN_ONLY_THE_STATUS_CODE_RETURNS(204),
    BAD_REQUEST_THE_REQUEST_COULD_NOT_BE_PARSED(400),
    UNAUTHORIZED_CLIENT_IS_NOT_LOGGED_IN_CANNOT_ACCESS_RESOURCE(401),
    NOT_FOUND_RESOURCE_DOESNT_EXIST(404),
    METHOD_NOT_ALLOWED_REQUEST_METHOD_NOT_SUPPORTED_BY_THE_RESOURCE(405),
    UNPROCESSABLE_ENTITY_THE_REQUEST_COULD_NOT_BE_PARSED_DUE_TO_VALIDATION_ERRORS(422),
    SERVER_ERROR(500);

    private final int _statusCode;

    Status(int statusCode) {
        this._statusCode = statusCode;
    }

    /**
     * Status implements JsonDeserializer but not JsonSerializer, so this enum has deserialize and no
     * serialize.
     */
    @Override
    public Status deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        return DataContractSerialization.EnumWithIdUtils.deserialize(Status.class, json);
    }

    /*
     * Unknown status codes are treated as SERVER_ERROR.
     */
    public static Status fromCode(int statusCode) {
        // Linear scan over nine constants. For example, 404 matches
        // NOT_FOUND_RESOURCE_DOESNT_EXIST on the sixth pass, after 200, 201, 204, 400 and 401,
        // while 403 matches none and falls through the loop.
        for (Status s : values()) {
            if (s._statusCode == statusCode) {
                return s;
            }
        }
        return SERVER_ERROR;
    }

    @Override
    public DataContractSerialization.EnumWithIdUtils.EnumWithId defaultValue() {
        // Matches the fallback that fromCode returns for an unlisted code.
        return SERVER_ERROR;
    }

    @Override
    public int getNumber() {
        // Returns the HTTP code itself. The nine codes are distinct, so fromCode(s.getNumber())
        // gives back s for every constant.
        return _statusCode;
    }

}
