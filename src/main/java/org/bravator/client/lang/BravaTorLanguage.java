package org.bravator.client.lang;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.text.TextComponentString;

import org.bravator.BravaTor;
import org.bravator.cultures.Culture;
import org.bravator.network.ClientMessage;
import org.bravator.network.ClientReciever;
import org.bravator.network.BravaTorNetwork;

/**
 * Main language class for client side. Can load language data and return
 * traduction for key using data. Also can send message to the player.
 *
 */
public class BravaTorLanguage {


    /**
     * Current language of the client.
     */
    public static String lang;

    /**
     * All langages data loaded.
     */
    public static Map<String, String> langData;

    /**
     * Init all langage data.
     */
    public static void init() {
        BravaTor.debugConsole("Initializing language.");
        lang = Minecraft.func_71410_x().func_135016_M().func_135041_c().func_135034_a();
        langData = new HashMap<>();
        addLangData(getLangDataFromStream(getMainLangInputStream(lang)));
        initCulturesLang();
    }

    /**
     * Init all cultures langage data.
     */
    public static void initCulturesLang() {
        BravaTor.debugConsole("Initializing cultures language with " + Culture.usedCultureList().size() + " cultures.");
        for (Culture culture : Culture.usedCultureList()) {
            InputStream stream = culture.getInputStream("/lang/" + lang + ".lang");
            if (stream == null) {
                stream = culture.getInputStream("/lang/en_us.lang");
            }
            addLangData(addCulturePrefix(culture.getName(), getLangDataFromStream(stream)));
        }
    }

    /**
     * Add prefix to the key for distinction in the data list.
     */
    private static Map<String, String> addCulturePrefix(String culture, Map<String, String> langData) {
        String prefix = "culture."+culture+".";
        HashMap<String, String> newLangData = new HashMap<>();
        for (Map.Entry<String, String> entry : langData.entrySet()) {
            newLangData.put(prefix + entry.getKey(), entry.getValue());
        }
        return newLangData;
    }

    /**
     * Return the main language data stream.
     */
    private static InputStream getMainLangInputStream(String lang) {
        InputStream is;
        String fileName = "assets/bravator/lang/" + lang +"_"+ "bravator" +".lang";
        String defaultFileName = "assets/bravator/lang/en_us_bravator.lang";
        is = BravaTor.getResourceAsStream(fileName);
        if (is == null) {
            is = BravaTor.getResourceAsStream(defaultFileName);
        }
        return is;
    }

    /**
     * Stock instream data in a traduction data map.
     */
    public static Map<String, String> getLangDataFromStream(InputStream stream) {
        Map<String, String> data = new HashMap<>();
        InputStreamReader reader = new InputStreamReader(stream);
        try (BufferedReader br = new BufferedReader(reader)) {
            String line;
            while ((line = br.readLine()) != null) {
                if (!line.equals("") && !line.startsWith("#")) {
                    String[] separated = line.split("\\=", 2);
                    if (separated.length == 2) data.put(separated[0], separated[1]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Add all traductions of the data map to the data language.
     */
    public static void addLangData(Map<String, String> data) {
        langData.putAll(data);
    }

    /**
     * Return the type of village traduction using the key and data.
     */
    public static String getVillageTypeTraduction(String culture, String key, Object... data) {
        return getVillageTraduction(culture, "type." + key, data);
    }

    /**
     * Return the traduction of the village name using key and data.
     */
    public static String getVillageNameTraduction(String culture, String key, Object[] data) {
        return getVillageTraduction(culture, "name." + key, data);
    }

    /**
     * Return the traduction in the village category of the language
     * depending of the key and data.
     */
    public static String getVillageTraduction(String culture, String key, Object[] data) {
        return getCultureTraduction(culture, "village." + key, data);
    }

    /**
     * Return type traduction of the building in the building category of the
     * language depending on key and data.
     */
    public static String getBuildingTypeTraduction(String culture, String key, Object... data) {
        return getCultureTraduction(culture, "building."+ key, data);
    }

    /**
     * Return the project type traduction depending on key and data.
     */
    public static String getProjectTypeTraduction(String key, Object... data) {
        return getProjectTraduction("type." + key, data);
    }

    /**
     * Return the project traduction depending on key and data.
     */
    public static String getProjectTraduction(String key, Object... data) {
        return getTraduction("project." + key, data);
    }

    /**
     * Get the console traduction depending on key and data.
     */
    public static String getConsoleTraduction(String key, Object[] data) {
        return getTraduction("console." + key, data);
    }

    /**
     * Return the gui traduction depending on key and data.
     */
    public static String getGuiTraduction(String key, Object[] data) {
        return getTraduction("gui." + key, data);
    }

    /**
     * Return the goal traduction depending on key.
     */
    public static String getGoalTraduction(String key) {
        return getTraduction("goal."+ key, new Object[]{});
    }

    /**
     * Return cloth traduction depending on key and data.
     */
    public static String getClothTraduction(String culture, String key, Object[] data) {
        return getCultureTraduction(culture, "cloth." + key, data);
    }

    /**
     * Return the culture name traduction depending on data.
     */
    public static String getCultureNameTraduction(String culture, Object[] data) {
        return getCultureTraduction(culture, "name", data);
    }

    /**
     * Return the speech traduction of the culture depending on key and data.
     */
    public static String getSpeechTraduction(String culture, String key, Object... data) {
        return getCultureTraduction(culture, "speech." + key, data);
    }

    /**
     * Return the culture traduction depending on key and data.
     */
    public static String getCultureTraduction(String culture, String key, Object[] data) {
        return getTraduction("culture."+culture + "." +key, data);
    }

    /**
     * Return traduction of the key with data.
     */
    public static String getTraduction(String key, Object[] data) {
        if (!langData.containsKey(key)) {
            return "No traduction available. (" + key + ")";
        }
        String value = langData.get(key);
        for (int i = 0; i < data.length; i++) {
            value = value.replaceFirst("(%s)", (String) data[i]);
        }
        return value;
    }

    /**
     * Send the client player a message depending of the traduction of the key
     * and data.
     */
    public static void sendMessage(String key, Object[] data) {
        Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString(BravaTorLanguage.getTraduction(key, data)));
    }

    /**
     * Send to the client player a message depending of the key and the data,
     * translated on the client side.
     */
    public static void sendMessageToClientPlayer(String key, Object[] data, EntityPlayerMP player) {
        NBTTagCompound nbt = new NBTTagCompound();
        NBTTagList list = new NBTTagList();
        nbt.func_74778_a("key", key);
        for (int i = 0; i < data.length; i++) {
            list.func_74742_a(new NBTTagString((String) data[i]));
        }
        nbt.func_74782_a("data", list);
        BravaTorNetwork.sendToClient(new ClientMessage(ClientReciever.LANG_MESSAGE, nbt), player);
    }
}
