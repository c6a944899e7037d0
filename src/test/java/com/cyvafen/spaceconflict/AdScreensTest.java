/*
 * Robolectric checks of the ad video screens and of resource wiring. Each layout is inflated by
 * id, and its child views must exist, hold drawables and show the same text as their string
 * resources. A second test walks every field of the app's R class and two library R classes. Each
 * id must name a resource of the same type and entry.
 */
package com.cyvafen.spaceconflict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad video layouts inflated by their R ids, and the library R classes resolved against the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    /**
     * Inflation and string lookups both use this application context, so expected texts come from
     * the same resources the layouts read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * With a null parent the layout's own root view comes back without parent layout params, which
     * lets callers cast it directly, as the paused screen does.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    /**
     * Compares against the string resource's resolved text rather than a literal, so the check
     * follows whatever the configured strings say.
     */
    private void assertText(View root, int id, int string) {
        assertEquals(context.getString(string), ((TextView) root.findViewById(id)).getText().toString());
    }

    @Test
    public void videoScreensHoldTheirViews() {
        View play = inflate(R.layout.unityads_view_video_play);
        assertNotNull((VideoView) play.findViewById(R.id.unityAdsVideoView));
        assertText(play, R.id.unityAdsVideoSkipText, R.string.unityads_skip_video_text);
        assertText(play, R.id.unityAdsVideoBufferingText, R.string.unityads_buffering_text);
        ViewGroup countDown = play.findViewById(R.id.unityAdsVideoCountDown);
        assertText(countDown, R.id.unityAdsVideoTimeLeftPrefix, R.string.unityads_video_end_prefix);
        assertText(countDown, R.id.unityAdsVideoTimeLeftText, R.string.unityads_default_video_length_text);
        assertText(countDown, R.id.unityAdsVideoTimeLeftSuffix, R.string.unityads_video_end_suffix);
        View audioToggle = play.findViewById(R.id.unityAdsAudioToggleView);
        assertNotNull(((ImageView) audioToggle.findViewById(R.id.unityAdsMuteButtonSpeakerWaves)).getDrawable());
        assertText(audioToggle, R.id.unityAdsMuteButtonSpeakerX, R.string.unityads_mute_character);

        View pause = inflate(R.layout.unityads_button_pause);
        assertNotNull(((ImageButton) pause.findViewById(R.id.unityAdsPauseButton)).getBackground());

        TextView paused = (TextView) inflate(R.layout.unityads_view_video_paused);
        assertEquals(context.getString(R.string.unityads_tap_to_continue), paused.getText().toString());
        // Index 1 is the top compound drawable, in left, top, right, bottom order.
        assertNotNull(paused.getCompoundDrawables()[1]);
    }

    @Test
    public void libraryIdsFindTheAppsResources() throws IllegalAccessException {
        Resources resources = context.getResources();
        for (Class<?> r : new Class<?>[] {R.class, com.zenbevio.purchasing.R.class, com.zenbevio.purchasing.googleplay.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // R fields are static, so no instance is passed. The expected name is rebuilt
                    // from the nested class and field names: a field main in R.layout must resolve
                    // to layout/main.
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName() + "/" + field.getName(),
                            resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
                }
            }
        }
    }
}
