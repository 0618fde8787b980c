/*
 * Lets the user narrow a program list by place, by section and by an "only now" switch, then hands
 * the choice back to the screen that opened it. onCreate loads the current event's places and
 * sections. It hides a filter whose list has at most one entry and otherwise puts a blank entry at
 * index 0, then seeds all three filters from the incoming extras. Each dialog pick and the clear
 * button go through the update methods, which set placeId, sectionId and the shown labels. close()
 * returns those two ids and the switch state under the same extra keys they were read from.
 */
package pro.zensatro.zensatro.screens.program;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.speech.Place;
import pro.zensatro.zensatro.models.content.speech.Section;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.support.widgets.filters.SwitchFilterView;
import pro.zensatro.zensatro.support.widgets.filters.TextFilterView;

public class ProgramFilterActivity extends BaseActivity {
  @BindView(R.id.filters_place)
  TextFilterView placeFilterView;
  @BindView(R.id.filters_section)
  TextFilterView sectionFilterView;
  @BindView(R.id.filters_now)
  SwitchFilterView nowFilterView;

  /**
   * Loaded once in onCreate; when the filter is shown, index 0 is the blank entry added there, and
   * the dialogs index straight into these lists.
   */
  private List<Place> places;
  private List<Section> sections;
  /**
   * The chosen ids, 0 when nothing is chosen; only the update methods write them.
   */
  private int placeId;
  private int sectionId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_program_filter;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    int eventId = AccessManager.getInstance().getCurrentEventId();
    places = RepositoryProvider.provideSpeechRepository().getPlaces(eventId);
    // A single place leaves nothing to choose between, so the filter is hidden and no blank entry
    // is added; with three places the list becomes four, the blank one first.
    if (places.size() <= 1) {
      placeFilterView.setVisibility(View.GONE);
    } else {
      places.add(0, Place.getEmptyPlace(this));
    }
    sections = RepositoryProvider.provideSpeechRepository().getSections(eventId);
    if (sections.size() <= 1) {
      sectionFilterView.setVisibility(View.GONE);
    } else {
      sections.add(0, Section.getEmptySection(this));
    }

    // These locals shadow the fields of the same names; the fields are set inside the update
    // calls, which also turn an id that is not in the list into 0.
    int placeId = getIntent().getIntExtra(Extras.ExtrasSpeech.EXTRA_PLACE_ID, 0);
    updatePlaceFilter(placeId);
    int sectionId = getIntent().getIntExtra(Extras.ExtrasSpeech.EXTRA_SECTION_ID, 0);
    updateSectionFilter(sectionId);
    boolean nowFilter = getIntent().getBooleanExtra(Extras.ExtrasSpeech.EXTRA_ONLY_NOW, false);
    updateNowFilter(nowFilter);
  }

  @OnClick(R.id.filters_ok)
  public void onOkClick() {
    close();
  }

  /**
   * Resets all filters before close(), so the caller receives ids of 0 and a false switch.
   */
  @OnClick(R.id.filters_clear)
  public void onClearClick() {
    updatePlaceFilter(0);
    updateSectionFilter(0);
    updateNowFilter(false);
    close();
  }

  @OnClick(R.id.filters_place)
  public void onPlaceFilterClick() {
    showPlacesDialog();
  }

  @OnClick(R.id.filters_section)
  public void onSectionFilterClick() {
    showSectionsDialog();
  }

  private void showPlacesDialog() {
    // Index 0 is the fallback when placeId matches no entry, so the first row is preselected.
    int selectedIndex = 0;
    for (int i = 0; i < places.size(); i++) {
      Place place = places.get(i);
      if (place.getId() == placeId) {
        selectedIndex = i;
        break;
      }
    }
    new MaterialDialog.Builder(this)
        .title(R.string.filters_place_select)
        .items(places)
        .itemsColor(getCompatColor(R.color.ui_text_gray_dark))
        .itemsCallbackSingleChoice(
            selectedIndex,
            (dialog, view, which, text) -> {
              updatePlaceFilter(places.get(which));
              return false;
            })
        .positiveText(R.string.dialog_ok)
        .negativeText(R.string.dialog_cancel)
        .build()
        .show();
  }

  private void showSectionsDialog() {
    int selectedIndex = 0;
    for (int i = 0; i < sections.size(); i++) {
      Section section = sections.get(i);
      if (section.getId() == sectionId) {
        selectedIndex = i;
        break;
      }
    }
    new MaterialDialog.Builder(this)
        .title(R.string.filters_section_select)
        .items(sections)
        .itemsColor(getCompatColor(R.color.ui_text_gray_dark))
        .itemsCallbackSingleChoice(
            selectedIndex,
            (dialog, view, which, text) -> {
              updateSectionFilter(sections.get(which));
              return false;
            })
        .positiveText(R.string.dialog_ok)
        .negativeText(R.string.dialog_cancel)
        .build()
        .show();
  }

  private void updateNowFilter(boolean value) {
    nowFilterView.setChecked(value);
  }

  /**
   * An id that matches no listed place (one kept from another event, say) counts as 0. For id 0
   * the label is the shared "all" text and the lookup result is not used.
   */
  private void updatePlaceFilter(int id) {
    Place place = getPlace(id);
    placeId = (place == null ? 0 : id);
    String val = (placeId == 0 ? getString(R.string.filters_all) : place.getName());
    placeFilterView.setValue(val);
  }

  private void updatePlaceFilter(Place place) {
    updatePlaceFilter(place.getId());
  }

  /**
   * Same rules as the place version: an id not in the list becomes 0 and shows the shared "all"
   * text.
   */
  private void updateSectionFilter(int id) {
    Section section = getSection(id);
    sectionId = (section == null ? 0 : id);
    String val = (sectionId == 0 ? getString(R.string.filters_all) : section.getName());
    sectionFilterView.setValue(val);
  }

  private void updateSectionFilter(Section section) {
    updateSectionFilter(section.getId());
  }

  /**
   * Linear scan that returns the first match, or null when nothing matches, including on an empty
   * list.
   */
  private Place getPlace(int id) {
    for (Place place : places) {
      if (place.getId() == id) {
        return place;
      }
    }
    return null;
  }

  private Section getSection(int id) {
    for (Section section : sections) {
      if (section.getId() == id) {
        return section;
      }
    }
    return null;
  }

  /**
   * Reads the switch state at closing time rather than from a stored field; leaving any other way,
   * such as with the back key, sets no result here.
   */
  private void close() {
    Bundle filtersBundle = new Bundle();
    filtersBundle.putInt(Extras.ExtrasSpeech.EXTRA_PLACE_ID, placeId);
    filtersBundle.putInt(Extras.ExtrasSpeech.EXTRA_SECTION_ID, sectionId);
    filtersBundle.putBoolean(Extras.ExtrasSpeech.EXTRA_ONLY_NOW, nowFilterView.isChecked());
    Intent resultIntent = new Intent();
    resultIntent.putExtras(filtersBundle);
    setResult(RESULT_OK, resultIntent);
    this.finish();
  }
}
