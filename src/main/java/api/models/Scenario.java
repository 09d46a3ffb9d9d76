package api.models;

/**
 * Scenario record pairing an identifier and message with its parameters; message has no getter
 * here.
 */
public class Scenario extends BaseObject {

    private ScenarioIdentifier identifier;
    private String message;
    private ScenarioParameters params;

    public ScenarioParameters getParams() {
        return params;
    }

    public ScenarioIdentifier getScenarioIdentifier() {
        return identifier;
    }

}
