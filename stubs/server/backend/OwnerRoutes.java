/*
 * Stand-in backend's endpoints for the owner's cars and the listing wizard (create, edit, pictures, CRLV, bank account) (see BackendServer).
 */
package backend;

final class OwnerRoutes {

    private OwnerRoutes() {
    }

    static void register(BackendServer s, final State state) {
    }
}
