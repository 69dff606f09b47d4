/*
 * Stand-in backend's endpoints for the rental request, vouchers, cards during booking, the dashboard, a rental's state changes and its messages (see BackendServer).
 */
package backend;

final class RentalRoutes {

    private RentalRoutes() {
    }

    static void register(BackendServer s, final State state) {
    }
}
