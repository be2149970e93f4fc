/*
 * Loads culture data packs stored under assets/bravator/cultures in the mod archive or folder and
 * keeps them in two static registries. loadCultures must run first: it records the zip or folder
 * root that every path helper reads and creates one Culture per child entry. preInitCultures,
 * initCultures and postInitCultures then run each phase, dropping any culture whose phase throws,
 * and validateCultures copies the remaining valid ones into CULTURES, which getCulture, isCulture
 * and usedCultureList read. During init each culture parses culture.json, then every json file of
 * each category folder into its own maps, while goal definitions go to shared static registries.
 */
package org.bravator.cultures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.bravator.BravaTor;
import org.bravator.goals.GoalRegistry;
import org.bravator.reference.BuildingLayerReference;
import org.bravator.reference.BuildingReference;
import org.bravator.reference.CultureReference;
import org.bravator.reference.IReference;
import org.bravator.reference.VillageReference;
import org.bravator.reference.VillagerClothReference;
import org.bravator.reference.VillagerNameList;
import org.bravator.reference.VillagerReference;
import org.bravator.reference.dialog.DialogReference;
import org.bravator.reference.dialog.MonologReference;
import org.bravator.reference.goals.GoalFurnaceReference;
import org.bravator.reference.info.BuildingLayerReferenceInfo;
import org.bravator.reference.info.BuildingReferenceInfo;
import org.bravator.reference.info.CultureReferenceInfo;
import org.bravator.reference.info.IReferenceInfo;
import org.bravator.reference.info.VillageReferenceInfo;
import org.bravator.reference.info.VillagerClothReferenceInfo;
import org.bravator.reference.info.VillagerNameListInfo;
import org.bravator.reference.info.VillagerReferenceInfo;
import org.bravator.reference.info.dialog.DialogReferenceInfo;
import org.bravator.reference.info.dialog.MonologReferenceInfo;
import org.bravator.reference.info.goals.GoalCraftReferenceInfo;
import org.bravator.reference.info.goals.GoalFurnaceReferenceInfo;
import org.bravator.reference.info.goals.GoalMakeToolsReferenceInfo;
import org.bravator.reference.info.goals.GoalMoveItemsReferenceInfo;
import org.bravator.reference.info.goals.GoalSellReferenceInfo;

public class Culture {
	/**
	 * One Gson instance turns every parsed JsonElement into its info class.
	 */
	private static final Gson GSON = (new GsonBuilder()).create();
	/**
	 * Every culture found by loadCultures, in discovery order; a culture whose phase throws is
	 * removed, and command completion reads names from here.
	 */
	private final static List<Culture> LOADING_CULTURES = new ArrayList<>();
	/**
	 * Filled only by validateCultures, so lookups by name return null until validation has run.
	 */
	private final static HashMap<String, Culture> CULTURES = new HashMap<>();
	
	/**
	 * Set by loadCultures in zip mode; getZipEntries and getZipEntryStream read entries through
	 * it.
	 */
	private static ZipFile bravatorZipFile;
	/**
	 * Root folder in folder mode, under which getCulturesFile resolves paths.
	 */
	private static File bravatorFolder;
	
	public CultureReference cultureReference;
	/**
	 * Per-culture maps keyed by each reference's registry name; when two files give the same name,
	 * the one loaded last replaces the other.
	 */
	public HashMap<String, VillageReference> villageList = new HashMap<>();
	public HashMap<String, BuildingReference> buildingList = new HashMap<>();
	public HashMap<String, BuildingLayerReference> buildingLayerList = new HashMap<>();
	public HashMap<String, VillagerReference> villagerList = new HashMap<>();
	public HashMap<String, VillagerNameList> nameList = new HashMap<>();
	public HashMap<String, VillagerClothReference> clothList = new HashMap<>();
	public HashMap<String, MonologReference> monologList = new HashMap<>();
	public HashMap<String, DialogReference> dialogList = new HashMap<>();
	private String name;
	private boolean isValid = true;;
	
	private Culture(String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}
	
	public VillageReference getVillage(String villageId) {
		return this.villageList.get(villageId);
	}
	
	public BuildingReference getBuilding(String buildId) {
		return this.buildingList.get(buildId);
	}
	
	public BuildingLayerReference getBuildingLayer(String buildLayerId) {
		// Falls back to the layer registered as general when the id is unknown, so the result is
		// null only if both are missing.
		return (this.buildingLayerList.get(buildLayerId) != null ? this.buildingLayerList.get(buildLayerId) : this.buildingLayerList.get("general"));
	}
	
	public VillagerReference getVillager(String villagerId) {
		return this.villagerList.get(villagerId);
	}
	
	public VillagerNameList getNameList(String nameListId) {
		return this.nameList.get(nameListId);
	}
	
	public MonologReference getMonolog(String name) {
		return this.monologList.get(name);
	}
	
	public Collection<DialogReference> getDialogs() {
		return this.dialogList.values();
	}
	
	public void preInit() {
		
	}
	
	/**
	 * Steps run in this order, so culture.json is read first and, for example, name lists,
	 * clothes, dialogs and villagers are already in their maps before buildings and villages are
	 * parsed.
	 */
	public void init() {
		this.initCulture();
		this.initNameLists();
		this.initVillagerClothes();
		this.initMonologs();
		this.initDialogs();
		this.initVillagers();
		this.initBuildingLayers();
		this.initBuildings();
		this.initVillages();
		this.initGoals();
	}
	
	public void postInit() {
		
	}

	public static void validateCultures() {
		for (Culture culture : LOADING_CULTURES) {
			// Must follow initCultures, since the logged counts are the map sizes filled during
			// init.
			if (culture.isValid()) {
				CULTURES.put(culture.getName(), culture);
				BravaTor.printConsole("Succesfully loaded the " + culture.getName() + " culture with " + culture.buildingList.size() + " buildings, " + culture.villagerList.size() + " villagers and " + culture.villageList.size() + " villages.");
			} else {
				BravaTor.warnConsole("The culture "+ culture.getName() + " couldn't be loaded.");
			}
		}
	}
	
	public boolean isValid() {
		return this.isValid;
	}
	
	public VillagerClothReference getVillagerCloth(String name) {
		return this.clothList.get(name);
	}
	
	public void initNameLists() {
		this.initJsonReferencesList("/villagers/namelists/", VillagerNameListInfo.class, this.nameList);
	}
	
	public void initMonologs() {
		this.initJsonReferencesList("/villagers/monologs/", MonologReferenceInfo.class, this.monologList);
	}
	
	public void initDialogs() {
		this.initJsonReferencesList("/villagers/dialogs/", DialogReferenceInfo.class, this.dialogList);
	}
	
	public void initVillagers() {
		this.initJsonReferencesList("/villagers/", VillagerReferenceInfo.class, this.villagerList);
	}
	
	public void initBuildings() {
		this.initJsonReferencesList("/buildings/", BuildingReferenceInfo.class, this.buildingList);
	}
	
	public void initBuildingLayers() {
		this.initJsonReferencesList("/buildings/layers/", BuildingLayerReferenceInfo.class, this.buildingLayerList);
	}
	
	public void initVillages() {
		this.initJsonReferencesList("/villages/", VillageReferenceInfo.class, this.villageList);
	}
	
	public void initVillagerClothes() {
		this.initJsonReferencesList("/villagers/cloth/", VillagerClothReferenceInfo.class, this.clothList);
	}
	
    public void initCulture() {
        // A missing culture.json yields a null element, for which Gson returns null, so the
        // culture ends with this exception; initCultures catches it and drops the culture.
        CultureReferenceInfo cultureReferenceInfo = GSON.fromJson(this.loadJson("/culture.json"), CultureReferenceInfo.class);
        if (cultureReferenceInfo == null) {
            throw new NullPointerException(name + " culture reference .json file not present");
        } else {
        	this.cultureReference = cultureReferenceInfo.getCultureReference();
        }
    }
    
	public void initGoals() {
		//Init Craft
		this.initJsonReferencesList("/goals/craft/", GoalCraftReferenceInfo.class, GoalRegistry.GOAL_REFERENCE_REGISTRY);
		//Init furnace
		this.initJsonReferencesList("/goals/furnace/recipes/", GoalFurnaceReferenceInfo.GoalFurnaceRecipeReferenceInfo.class, GoalFurnaceReference.recipes);
		// Furnace actions are read after the furnace recipes have been put into
		// GoalFurnaceReference.recipes.
		this.initJsonReferencesList("/goals/furnace/actions/", GoalFurnaceReferenceInfo.class, GoalRegistry.GOAL_REFERENCE_REGISTRY);
		//Init goal to make tools
		this.initJsonReferencesList("/goals/tools/", GoalMakeToolsReferenceInfo.class, GoalRegistry.GOAL_REFERENCE_REGISTRY);
		//Init goal to move items
		this.initJsonReferencesList("/goals/moveitems/", GoalMoveItemsReferenceInfo.class, GoalRegistry.GOAL_REFERENCE_REGISTRY);
		//Init goal to sell
		this.initJsonReferencesList("/goals/sell/", GoalSellReferenceInfo.class, GoalRegistry.GOAL_REFERENCE_REGISTRY);
	}
	
	/**
	 * For each json in the folder, Gson builds the info object, the info creates a reference bound
	 * to this culture, and a non-null reference is stored under its registry name; a null
	 * reference is skipped, while a null element makes info null so the getReference call throws,
	 * which the phase loop turns into dropping the culture.
	 */
	private <I extends IReference, R extends IReferenceInfo> void initJsonReferencesList(String referencesFolder, Class<R> infoClass, HashMap<String, I> registry) {
		for (JsonElement json : this.loadAllJsons(referencesFolder)) {
			R info = GSON.fromJson(json, infoClass);
			I reference = info.getReference(this);
			if (reference != null) {
				registry.put(reference.getRegistryName(), reference);
			}
		}
	}
	
	private List<JsonElement> loadAllJsons(String path) {
		List<JsonElement> jsons = new ArrayList<>();
		if (Culture.isModZipped()) {
			// Only direct json children of the folder are read, in the map's unspecified iteration
			// order, so duplicate registry names resolve unpredictably.
			for (ZipEntry entry: this.getCultureZipEntriesWithExtension(path, "json").values()) {
				jsons.add(this.loadJson(entry));
			}
		} else {
			for (File json: this.getCultureFilesWithExtension(path, "json")) {
				jsons.add(this.loadJson(json));
			}
		}
		return jsons;
	}
	
	/**
	 * Returns null when the file cannot be opened; parse errors propagate, and the finally block
	 * closes the reader either way.
	 */
	private JsonElement loadJson(File json) {
		JsonParser parser = new JsonParser();
		JsonElement jsonElement;
		Reader reader = Culture.getFileReader(json);
		if (reader != null) {
			try {
				jsonElement = parser.parse(reader);
			} finally {
				IOUtils.closeQuietly(reader);
			}
			return jsonElement;
		}
		return null;
	}
	
	/**
	 * Resolves a culture-relative path against the zip or the folder, depending on isModZipped.
	 */
	private JsonElement loadJson(String path) {
		if (Culture.isModZipped()) {
			return this.loadJson(this.getCultureZipEntry(path));
		}
		return this.loadJson(this.getCultureFile(path));
	}
	
	private JsonElement loadJson(ZipEntry entry) {
		JsonParser parser = new JsonParser();
		JsonElement jsonElement;
		// A null entry or a failed open gives a null stream and thus a null result.
		InputStream stream = Culture.getZipEntryStream(entry);
		if (stream != null) {
			Reader reader = new InputStreamReader(stream);
			try {
				jsonElement = parser.parse(reader);
			} finally {
				IOUtils.closeQuietly(reader);
			}
			return jsonElement;
		}
		return null;
	}
	
    /**
     * Reads only validated cultures, returning null for unknown names.
     */
    public static Culture getCulture(String name) {
        return CULTURES.get(name);
    }

    public static boolean isCulture(String name) {
    	return CULTURES.containsKey(name);
    }
    
    /**
     * Returns a new list, so callers may change it without touching the registry.
     */
    public static List<Culture> usedCultureList() {
        return new ArrayList<>(CULTURES.values());
    }
    
    /**
     * Names come from the loading list, so they can include cultures not yet validated.
     */
    public static List<String> getLoadingCulturesName() {
    	List<String> names = new ArrayList<>();
    	for (Culture culture : Culture.LOADING_CULTURES) {
    		names.add(culture.getName());
    	}
    	return names;
    }
	
	/**
	 * If the jar cannot be opened as a zip, the error is logged and no culture is added, leaving
	 * the later phases with nothing to run.
	 */
	public static void loadCultures(File bravatorJar) {
		if (Culture.isModZipped()) {
			BravaTor.printConsole("Loading bravator cultures in zipped mode");
	        ZipFile bravatorZip = null;
	        try {
	            bravatorZip = new ZipFile(bravatorJar);
	        }
	        catch (ZipException e) {
	        	BravaTor.errorConsole("Could not load bravator cultures in zipped mode. ZipException error.");
	            e.printStackTrace();
	        }
	        catch (IOException e) {
	        	BravaTor.errorConsole("Could not load bravator cultures in zipped mode. IOException error.");
	            e.printStackTrace();
	        }
	        if (bravatorZip != null) {
	        	Culture.bravatorZipFile = bravatorZip;
	        } else {
	        	return;
	        }
		} else {
			BravaTor.printConsole("Loading bravator cultures in folder mode");
			Culture.bravatorFolder = bravatorJar;
		}
		
		// Each direct child of the cultures folder becomes one Culture named after it.
		for (String cultureName: Culture.getCulturesToLoad()) {
			BravaTor.debugConsole("Attempting to load the "+ cultureName +" culture");
			LOADING_CULTURES.add(new Culture(cultureName));
		}
	}
	
	public static boolean isModZipped() {
		return true;
	}
	
	public static ZipFile getdawnoftimeZipFile() {
		return Culture.bravatorZipFile;
	}
	
	public static File getdawnoftimeFolder() {
		return Culture.bravatorFolder;
	}
	
	/**
	 * The caller owns the returned stream and must close it; null means the resource was not found
	 * or could not be opened.
	 */
	public InputStream getInputStream(String resource) {
		if (Culture.isModZipped()) {
			return Culture.getZipEntryStream(this.getCultureZipEntry(resource));
		} else {
			try {
				return new FileInputStream(this.getCultureFile(resource));
			} catch (FileNotFoundException e) {
				BravaTor.errorConsole("Could not find file to load inputstream. " + this.getName() + resource);
				e.printStackTrace();
				return null;
			}
		}
	}
	
	private HashMap<String, ZipEntry> getCultureZipEntriesWithExtension(String path, String fileExtension) {
		HashMap<String, ZipEntry> entries = this.getCultureZipEntries(path);
		HashMap<String, ZipEntry> entriesWithExtension = new HashMap<>();
		for(Map.Entry<String, ZipEntry> value: entries.entrySet()) {
			// The extension is compared without its dot and case-sensitively, so farm.json is kept
			// while farm.JSON or farm.nbt are dropped.
			if (FilenameUtils.getExtension(value.getKey()).equals(fileExtension)) {
				entriesWithExtension.put(value.getKey(), value.getValue());
			}
		}
		return entriesWithExtension;
	}
	
	private List<File> getCultureFilesWithExtension(String path, String fileExtention) {
		List<File> files = new ArrayList<>();
		File folder = this.getCultureFile(path);
		File[] fileList = folder.listFiles();
		// listFiles returns null when the path is not a readable directory, which yields an empty
		// list.
		if (fileList != null) {
			for (File file: fileList) {
				if (FilenameUtils.getExtension(file.getName()).equals(fileExtention)) {
					files.add(file);
				}
			}
		}
		return files;
	}
	
	private HashMap<String, ZipEntry> getCultureZipEntries(String path) {
		// For a culture named x and the path /villages/, this asks for /x/villages/, which becomes
		// assets/bravator/cultures/x/villages/ in the zip.
		return Culture.getCulturesZipEntries("/"+ this.getName() + path);
	}

	private ZipEntry getCultureZipEntry(String path) {
		return Culture.getCulturesZipEntry("/"+ this.getName() + path);
	}
	
	private File getCultureFile(String path) {
		return Culture.getCulturesFile("/"+ this.getName() + path);
	}

	private static InputStream getZipEntryStream(ZipEntry entry) {
		if (entry != null) {
			try {
				return Culture.getdawnoftimeZipFile().getInputStream(entry);
			} catch (IOException e) {
				BravaTor.errorConsole("An error occured while trying to read a ZipEntry InputStream. ");
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * FileReader decodes with the platform default charset.
	 */
	private static FileReader getFileReader(File entry) {
		try {
			return new FileReader(entry);
		} catch (IOException e) {
			BravaTor.errorConsole("An error occured while trying to generate a FileReader ");
			e.printStackTrace();
			return null;
		}
	}
	
	private static HashMap<String, ZipEntry> getCulturesZipEntries(String culturePath) {
		return Culture.getZipEntries("assets/bravator/cultures"+ culturePath);
	}
	
	private static ZipEntry getCulturesZipEntry(String culturePath) {
		return Culture.getZipEntry("assets/bravator/cultures"+ culturePath);
	}

	private static ZipEntry getZipEntry(String entryPath) {
		return Culture.getdawnoftimeZipFile().getEntry(entryPath);
	}
	
	/**
     * Returns the direct children of the given folder in the mod zip, keyed by their name.
     */
	private static HashMap<String, ZipEntry> getZipEntries(String folderPath) {
		HashMap<String, ZipEntry> entries = new HashMap<>();
        ZipFile file = Culture.getdawnoftimeZipFile();
        for (Enumeration<? extends ZipEntry> enumeration = file.entries(); enumeration.hasMoreElements();) {
            ZipEntry entry = enumeration.nextElement();
            String entryName = entry.getName();
            if (entryName.startsWith(folderPath)) {
                // Strip the folder prefix, then one trailing slash so directory entries count as
                // children: for the folder assets/bravator/cultures/, the entry
                // assets/bravator/cultures/x/ becomes x.
                String path = entryName.replace(folderPath, "");
                if (path.endsWith(File.separator) || path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                // Keep only non-empty names with no further separator, which drops the folder
                // itself and deeper entries such as x/culture.json.
                if (!path.contains(File.separator) && !(path.contains("/")) && path.length() > 0) {
                	entries.put(path, entry);
                }
            }
        }
        return entries;
	}
	
	private static File getCulturesFile(String path) {
		return new File(Culture.getdawnoftimeFolder(), "assets/bravator/cultures"+ path);
	}
	
	private static List<String> getCulturesToLoad() {
		List<String> cultures = new ArrayList<>();
		if (Culture.isModZipped()) {
			// Every direct child name counts, whether a directory entry or a file, so a stray file
			// there also becomes a culture name.
			for (String culture: Culture.getCulturesZipEntries("/").keySet()) {
				cultures.add(culture);
			}
		} else {
			File culturesFolder = Culture.getCulturesFile("/");
			// In folder mode every file or directory under the cultures folder is taken as a
			// culture name.
			for (File culture: culturesFolder.listFiles()) {
				cultures.add(culture.getName());
			}
		}
		return cultures;
	}
	
	
	public static void preInitCultures() {
		// Iterator.remove drops a failing culture without breaking the loop, and the CULTURES
		// removal also covers a culture that was already validated.
		for (Iterator<Culture> iterator = LOADING_CULTURES.iterator(); iterator.hasNext();) {
			Culture c = iterator.next();
			try {
				c.preInit();
	        } catch(Exception e) {
	        	BravaTor.errorConsole("Culture pre loading crashed for "+ c.name);
	    		iterator.remove();
	    		CULTURES.remove(c.getName());
	    		e.printStackTrace();
	        }
		}
	}
	
	public static void initCultures() {
		// Any exception from init, including a missing culture.json, drops only that culture and
		// lets the others continue.
		for (Iterator<Culture> iterator = LOADING_CULTURES.iterator(); iterator.hasNext();) {
			Culture c = iterator.next();
			try {
				c.init();
			} catch(Exception e) {
	    		BravaTor.errorConsole("Culture loading crashed for "+ c.name);
	    		iterator.remove();
	    		CULTURES.remove(c.getName());
	    		e.printStackTrace();
	    	}
		}
	}
		
	public static void postInitCultures() {
		// Runs after initCultures; as in the other phases, a throwing culture leaves both
		// registries.
		for (Iterator<Culture> iterator = LOADING_CULTURES.iterator(); iterator.hasNext();) {
			Culture c = iterator.next();
			try {
				c.postInit();
			} catch(Exception e) {
	    		BravaTor.errorConsole("Culture post loading crashed for "+ c.name);
	    		iterator.remove();
	    		CULTURES.remove(c.getName());
	    		e.printStackTrace();
	    	}
		}
	}
	
}
