/*
 * Holds the update link's OtaRequest, which is fixed at construction.
 */
package ota;

/**
 * The update link over one OtaRequest.
 */
public class OtaConnectionImpl implements OtaConnection {

    private final OtaRequest request;

    public OtaConnectionImpl(OtaRequest request) {
        this.request = request;
    }
}
