/*
 * Drives the Rhapsody pages from a signed-in home page along two paths: the featured posts into
 * one post's tracks, albums and similar posts, then back home into a genre's playlists, its
 * popular grid and one playlist's tracks. Where a page fills a field after loading, the test polls
 * that field, up to 100 times at 100 ms each, before it checks the titles the rows show.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.bumptech.glide.request.Request;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Browse: the home page's featured posts list the catalogue's posts, and a post lists its
 * playlist's tracks, its albums and related posts; a genre of the home page lists its playlists,
 * and a playlist its tracks, and its popular grid shows its lists' pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class RhapsodyBrowseTest extends RhapsodyJob {
    @Test
    public void featuredPostsAndAGenreListTheirMusic() throws Exception {
        RhapsodyMainFragment home = signedIn();
        filled(home, R.id.vgenres, 2);
        // home.playlists is loaded apart from the genres list; the loop waits at most about ten
        // seconds and goes on even if the field stays null.
        for (int i = 0; i < 100 && home.playlists == null; i++) {
            AppHarness.waitFor(100);
        }
        home.featuredButton.performClick();
        RhapsodyFeaturedFragment featured = (RhapsodyFeaturedFragment) waitForTop(RhapsodyFeaturedFragment.class);
        AppHarness.waitFor(500);
        ListView posts = (ListView) featured.listFragment.getView();
        // The lists are compared in order, so this checks the catalogue's order of posts as well
        // as which posts appear.
        assertEquals(Arrays.asList("Editors' Jazz", "Rock On", "Quiet Evenings"), titles(filled(posts, 3), R.id.vtxt1));
        tap(posts, 0);
        PlaylistFragment post = (PlaylistFragment) waitForTop(PlaylistFragment.class);
        assertEquals(Arrays.asList("Morning Coffee", "Sonata No. 1"), titles(filled(post, R.id.vlist, 2), R.id.tv_name));
        assertEquals(Arrays.asList("Blue Hours"), titles(filled(post, R.id.valbums, 1), R.id.tv_name));
        assertEquals(Arrays.asList("Quiet Evenings"), titles(filled(post, R.id.vsimilar, 1), R.id.vtxt1));

        // Two pops leave the post and then the featured page, so the home page is expected back on
        // top.
        main.getSupportFragmentManager().popBackStack();
        main.getSupportFragmentManager().popBackStack();
        home = (RhapsodyMainFragment) waitForTop(RhapsodyMainFragment.class);
        tap(home.genresList, 0);
        GenreDetailFragment genre = (GenreDetailFragment) waitForTop(GenreDetailFragment.class);
        ListView playlists = genre.ptrListView.getRefreshableView();
        // The genre's playlists arrive after the page shows; the loop ends as soon as the adapter
        // holds one row.
        for (int i = 0; i < 100 && genre.adapter.getCount() == 0; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Sunday Jazz"), titles(genre.adapter, playlists, R.id.vtxt1));
        // The popular grid's featured cell loads the picture of the genre's first post.
        for (int i = 0; i < 100 && genre.popularAdapter.getItem(1) == null; i++) {
            AppHarness.waitFor(100);
        }
        View featuredCell = genre.popularAdapter.getView(1, null, genre.popularGrid);
        // Glide keeps its Request as the image view's tag, so this shows a picture load was
        // started for the cell without waiting for the picture itself.
        assertTrue(featuredCell.findViewById(R.id.vimg).getTag() instanceof Request);
        // The list carries header views, so its first playlist row sits at position
        // getHeaderViewsCount(), not 0.
        tap(playlists, playlists.getHeaderViewsCount());
        RhapsodyPlaylistFragment playlist = (RhapsodyPlaylistFragment) waitForTop(RhapsodyPlaylistFragment.class);
        ListView tracks = playlist.ptrListView.getRefreshableView();
        // tracks is null before the load and may be empty while it runs; either case keeps the
        // loop waiting.
        for (int i = 0; i < 100 && (playlist.tracks == null || playlist.tracks.isEmpty()); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Morning Coffee", "Sonata No. 1"), titles(playlist.trackAdapter, tracks, R.id.tv_name));
    }
}
