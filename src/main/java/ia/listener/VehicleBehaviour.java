package ia.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * The "vehicle" behaviour of an item: what it burns as fuel.
 */
public class VehicleBehaviour {
    public final List<FuelItem> fuelItems = new ArrayList<>();
}
