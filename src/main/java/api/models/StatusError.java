/*
 * Holds a single private string array named os, with no accessors or constructor.
 */
package api.models;

public class StatusError {
    private String[] os;
}
