/*
 * Builds the list of filters offered for a picture: one FilterModel per FilterTools.FilterType,
 * each with the raw .acv curve file that FilterTools.applyFilter reads for it. The single instance
 * comes from getInst and is created on the first call. getLocalFilters keeps no state and builds a
 * new list on each call, so a caller may change the list it gets without affecting later calls.
 * Entries follow the enum order, NORMAL first, and each id string is the entry's position counting
 * from 1.
 */
package com.norsalix.sketchphoto.Kutha;

import com.norsalix.sketchphoto.FilterTools;
import com.norsalix.sketchphoto.R;

import java.util.ArrayList;
import java.util.List;

public class FilterManager {

    /**
     * The constructor is private, so getInst is the only way to get an instance.
     */
    private FilterManager() {
    }

    public static FilterManager getInst() {
        // The first check lets calls after creation return without taking the lock.
        if (mInstance == null) {
            synchronized (FilterManager.class) {
                // The check is repeated inside the lock. Two threads can both see null above, and
                // only the first one to enter the lock creates the instance.
                if (mInstance == null) {
                    mInstance = new FilterManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * A static field may be declared after the method that uses it. It stays null until the first
     * getInst call.
     */
    private static FilterManager mInstance = null;


    /**
     * Gives 46 entries: NORMAL, then the 45 ACV_ types. The third constructor argument is 0 in
     * every entry. The NORMAL entry names R.raw.afterglow, but applyFilter returns the source
     * bitmap for NORMAL before opening any resource, so that id is never read.
     */
    public List<FilterModel> getLocalFilters() {
        List<FilterModel> filters = new ArrayList<>();
        // not filter
        filters.add(new FilterModel("1", FilterTools.FilterType.NORMAL,0, R.raw.afterglow));

        // acv filters
        filters.add(new FilterModel("2", FilterTools.FilterType.ACV_afterglow,0, R.raw.afterglow));
        // Each ACV_ entry's raw file has the type's name without the ACV_ prefix, and ids keep
        // counting. For example, ACV_alice_in_wonderland is the third entry, so its id is "3".
        filters.add(new FilterModel("3", FilterTools.FilterType.ACV_alice_in_wonderland,0, R.raw.alice_in_wonderland));
        filters.add(new FilterModel("4", FilterTools.FilterType.ACV_ambers,0, R.raw.ambers));
        filters.add(new FilterModel("5", FilterTools.FilterType.ACV_august_march,0, R.raw.august_march));
        filters.add(new FilterModel("6", FilterTools.FilterType.ACV_aurora,0, R.raw.aurora));
        filters.add(new FilterModel("7", FilterTools.FilterType.ACV_blood_orange,0, R.raw.blood_orange));
        filters.add(new FilterModel("8", FilterTools.FilterType.ACV_blue_poppies,0, R.raw.blue_poppies));
        filters.add(new FilterModel("9", FilterTools.FilterType.ACV_carousel,0, R.raw.carousel));
        filters.add(new FilterModel("10", FilterTools.FilterType.ACV_cold_desert,0, R.raw.cold_desert));
        filters.add(new FilterModel("11", FilterTools.FilterType.ACV_cold_heart,0, R.raw.cold_heart));
        filters.add(new FilterModel("12", FilterTools.FilterType.ACV_digital_film,0, R.raw.digital_film));
        filters.add(new FilterModel("13", FilterTools.FilterType.ACV_documentary,0, R.raw.documentary));
        filters.add(new FilterModel("14", FilterTools.FilterType.ACV_electric,0, R.raw.electric));
        filters.add(new FilterModel("15", FilterTools.FilterType.ACV_ghosts_in_your_head,0, R.raw.ghosts_in_your_head));
        filters.add(new FilterModel("16", FilterTools.FilterType.ACV_good_luck_charm,0, R.raw.good_luck_charm));
        filters.add(new FilterModel("17", FilterTools.FilterType.ACV_green_envy,0, R.raw.green_envy));
        filters.add(new FilterModel("18", FilterTools.FilterType.ACV_humming_bees,0, R.raw.humming_bees));
        filters.add(new FilterModel("19", FilterTools.FilterType.ACV_hummingbirds,0, R.raw.hummingbirds));
        filters.add(new FilterModel("20", FilterTools.FilterType.ACV_kiss_kiss,0, R.raw.kiss_kiss));
        filters.add(new FilterModel("21", FilterTools.FilterType.ACV_left_hand_blues,0, R.raw.left_hand_blues));
        filters.add(new FilterModel("22", FilterTools.FilterType.ACV_light_parades,0, R.raw.light_parades));
        filters.add(new FilterModel("23", FilterTools.FilterType.ACV_lullabye,0, R.raw.lullabye));
        filters.add(new FilterModel("24", FilterTools.FilterType.ACV_midnight_hour,0, R.raw.midnight_hour));
        filters.add(new FilterModel("25", FilterTools.FilterType.ACV_moth_wings,0, R.raw.moth_wings));
        filters.add(new FilterModel("26", FilterTools.FilterType.ACV_old_postcards,0, R.raw.old_postcards));
        filters.add(new FilterModel("27", FilterTools.FilterType.ACV_old_postcards_ii,0, R.raw.old_postcards_ii));
        filters.add(new FilterModel("28", FilterTools.FilterType.ACV_peacock_feathers,0, R.raw.peacock_feathers));
        filters.add(new FilterModel("29", FilterTools.FilterType.ACV_pistol,0, R.raw.pistol));
        filters.add(new FilterModel("30", FilterTools.FilterType.ACV_ragdoll,0, R.raw.ragdoll));
        filters.add(new FilterModel("31", FilterTools.FilterType.ACV_rivers_and_rain,0, R.raw.rivers_and_rain));
        filters.add(new FilterModel("32", FilterTools.FilterType.ACV_rose_thorns_one,0, R.raw.rose_thorns_one));
        filters.add(new FilterModel("33", FilterTools.FilterType.ACV_rose_thorns_two,0, R.raw.rose_thorns_two));
        filters.add(new FilterModel("34", FilterTools.FilterType.ACV_set_you_free,0, R.raw.set_you_free));
        filters.add(new FilterModel("35", FilterTools.FilterType.ACV_snow_white,0, R.raw.snow_white));
        filters.add(new FilterModel("36", FilterTools.FilterType.ACV_sparks,0, R.raw.sparks));
        filters.add(new FilterModel("37", FilterTools.FilterType.ACV_toes_in_the_ocean,0, R.raw.toes_in_the_ocean));
        filters.add(new FilterModel("38", FilterTools.FilterType.ACV_twin_lungs,0, R.raw.twin_lungs));
        filters.add(new FilterModel("39", FilterTools.FilterType.ACV_tz_curves_s,0, R.raw.tz_curves_s));
        filters.add(new FilterModel("40", FilterTools.FilterType.ACV_wild_at_heart,0, R.raw.wild_at_heart));
        filters.add(new FilterModel("41", FilterTools.FilterType.ACV_window_warmth,0, R.raw.window_warmth));
        filters.add(new FilterModel("42", FilterTools.FilterType.ACV_daisyspell,0, R.raw.daisyspell));
        filters.add(new FilterModel("43", FilterTools.FilterType.ACV_goldvase,0, R.raw.goldvase));
        filters.add(new FilterModel("44", FilterTools.FilterType.ACV_lemonpell,0, R.raw.lemonpell));
        filters.add(new FilterModel("45", FilterTools.FilterType.ACV_oldpoppy,0, R.raw.oldpoppy));
        // The last id, "46", equals the list size. A new FilterType gets no entry unless one is
        // appended here with the next id and a raw file of matching name.
        filters.add(new FilterModel("46", FilterTools.FilterType.ACV_ivorybow,0, R.raw.ivorybow));




        // The list is built fresh on each call, so nothing is cached between calls.
        return filters;
    }

}
