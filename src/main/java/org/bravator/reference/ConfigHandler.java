/*
 * Wraps a Forge Configuration file in static helpers. init creates the configuration only on its
 * first call. Each reader reloads the file, fetches a value with a default, and saves only if the
 * read changed the file, for example by adding a missing entry. init must run before either
 * reader, since both use config.
 */
package org.bravator.reference;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

import org.bravator.BravaTor;

public class ConfigHandler {

    public static Configuration config;

    /**
     * Later calls keep the first file even if a different one is passed.
     */
    public static void init(File configFile) {
        // Create the configuration object from the given configuration file
        if (config == null)
        {
            config = new Configuration(configFile);
        }
    }


    /**
     * Reads "<name>_is_Enabled" from the ObjectsConstants category. If loading or reading throws,
     * it logs the error and returns true.
     */
    public static boolean loadObjectsConstantsIsEnabled(String name) {
        try {
            config.load();
            return config.get("ObjectsConstants", name + "_is_Enabled", true).getBoolean();
        } catch (Exception exp)
        {
            BravaTor.printConsole("Dawn Of Time encountered an error while reading the configuration file" + exp);
            return true;
        }
        finally
        {
            if (config.hasChanged())
            {
                config.save();
            }
        }
    }

    /**
     * Reads an int named by name from the ObjectsFunctions category. On an exception it logs the
     * error and returns defaultInt.
     */
    public static int loadObjectsFunctions(String name, int defaultInt) {
        try {
            config.load();
            return config.get("ObjectsFunctions", name, defaultInt).getInt();
        } catch (Exception exp)
        {
            BravaTor.printConsole("Dawn Of Time encountered an error while reading the configuration file" + exp);
            return defaultInt;
        }
        finally
        {
            if (config.hasChanged())
            {
                config.save();
            }
        }
    }
}
