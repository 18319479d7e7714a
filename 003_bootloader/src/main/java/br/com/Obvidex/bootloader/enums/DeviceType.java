/*
 * Keeps one lazily created, shared map from integer model codes to names, filled from
 * Utils.loadDeviceModels on the first getInstance call; exists and getName both go through
 * getInstance, so either one can trigger the load.
 */
package br.com.Obvidex.bootloader.enums;

import br.com.Obvidex.bootloader.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

public class DeviceType extends HashMap<Integer, String> {

    private static DeviceType instance;

    public static DeviceType getInstance() {
        if (instance == null) {
            instance = new DeviceType();
            try {
                instance.putAll(Utils.loadDeviceModels());
            } catch (IOException ex) {
                // If loading fails the empty map is kept and never retried, because instance is
                // already set.
                ex.printStackTrace();
            }
        }
        return instance;
    }

    public static boolean exists(Integer key) {
        return getInstance().containsKey(key);
    }

    public static String getName(Integer key) {
        return getInstance().get(key);
    }
    
}
