package br.com.lorvazo.oficial.repository.vehicle.modify.create;

import br.com.lorvazo.oficial.repository.command.CommandListener;

/**
 * The interface represents the listener to be notified once the vehicle creation
 * has finished its execution.
 */
public interface VehicleCreateListener extends CommandListener<Void> {
}
