package br.com.lorvazo.oficial.repository.vehicle.modify.picture;

import br.com.lorvazo.oficial.repository.command.CommandListener;

/**
 * This interface represents the listener to be invoked once the
 * {@link VehiclePictureDeleter} finishes its execution.
 */
public interface PictureDeleteListener extends CommandListener<String> {
}
