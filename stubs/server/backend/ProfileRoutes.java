/*
 * Stand-in backend's endpoints for the profile registration steps, my profile and account (e-mail, phone, address, CEP, cards, payout account, log out, delete account) (see BackendServer).
 */
package backend;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(BackendServer s, final State state) {
    }
}
