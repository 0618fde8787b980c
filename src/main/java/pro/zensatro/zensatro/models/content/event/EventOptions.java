/*
 * Static-only helper that maps a tab code to the string resource naming that section.
 */
package pro.zensatro.zensatro.models.content.event;

import android.support.annotation.StringRes;

import pro.zensatro.zensatro.R;

public final class EventOptions {

    /**
     * The private constructor stops instances; everything here is static.
     */
    private EventOptions() {
    }

    @StringRes
    public static int getSectionNameStringResId(int tab) {
        // Each listed code has its own resource; for example, 285 returns section_program and 488
        // returns section_chat. Any code not listed, including 0, falls to section_other.
        switch (tab) {
            case 285: return R.string.section_program;
            case 520: return R.string.section_my_program;
            case 300: return R.string.section_speakers;
            case 303: return R.string.section_attendees;
            case 249: return R.string.section_contacts;
            case 533: return R.string.section_twitter;
            case 364: return R.string.section_maps;
            case 440: return R.string.section_quest;
            case 297: return R.string.section_adverts;
            case 534: return R.string.section_selfie;
            case 599: return R.string.section_vendors;
            case 250: return R.string.section_partners;
            case 330: return R.string.section_reference;
            case 289: return R.string.section_surveys;
            case 391: return R.string.section_interview;
            case 432: return R.string.section_sales;
            case 488: return R.string.section_chat;
            case 461: return R.string.section_consultations;
            default: return R.string.section_other;
        }
    }
}
