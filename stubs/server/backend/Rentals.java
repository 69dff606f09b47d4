/*
 * Stand-in backend's rentals (see BackendServer): each rental with its state and messages.
 */
package backend;

public class Rentals {

    private final State state;

    Rentals(State state) {
        this.state = state;
    }
}
