// Stands in for the Napster (Rhapsody) web API (api.napster.com, api.rhapsody.com, v1) that the
// app's Rhapsody pages call: a small HTTP server on 127.0.0.1 that answers from a small catalogue
// that the caller fills, worked out from each request (ids, search words, paging). The app reaches
// it through the setting rhapsody.host.
package standin.rhapsody;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInServer;

/**
 * The Napster API: sign-in (oauth/token, with the password in the app's scrambled form), the
 * catalogue (tracks, albums new/top/picks, artists with top tracks, albums, bio and similar
 * artists, genres with their lists and stations, featured tags and their playlists, posts,
 * playlists, station tracks; a genre is also its featured tag), search by type, and the member's library (albums, artists, tracks),
 * favourites, playlists (made, filled, emptied, deleted), stations and listens, over the genres,
 * artists, albums, playlists, posts and stations that the add calls give. Sign-in is a
 * plain stand-in: the members are those added with addMember; member requests need the token that
 * sign-in gave. No member is subscribed (state EXPIRED, limited) unless a test calls subscribe.
 * Tracks stream from http://HOST/stream/ID.mp3. It keeps no pictures: the image server's addresses
 * (imageserver/...) and the posts' pictures answer "not found", so the pages show their placeholder.
 */
public final class RhapsodyStandIn extends StandInServer implements HttpHandler
{
	/** Id, name, artist, genre, release (yyyy), list marks (new, top, picks) and tracks (id:title:seconds). */
	private final List<String[]> albums = new ArrayList<String[]>();
	/** Id, name, genre, bio and similar artists. */
	private final List<String[]> artists = new ArrayList<String[]>();
	private final List<String[]> genres = new ArrayList<String[]>();
	/** Id, name, genre (its tag) and tracks of the catalogue's playlists. */
	private final List<String[]> playlists = new ArrayList<String[]>();
	/** Id, name, genre, playlists, albums and related posts of the editorial posts. */
	private final List<String[]> posts = new ArrayList<String[]>();
	/** Id, name, genre and seed artist of the stations. */
	private final List<String[]> stations = new ArrayList<String[]>();

	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Set<String> subscribed = new LinkedHashSet<String>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	/** Per member, the ids kept in each of: albums, tracks, favorites, stations, listens. */
	private final Map<String, Set<String>> kept = new HashMap<String, Set<String>>();
	/** The members' playlists: id to name and tracks (owner first). */
	private final Map<String, List<String>> memberPlaylists = new LinkedHashMap<String, List<String>>();
	private final List<String> received = new ArrayList<String>();

	private RhapsodyStandIn()
	{
	}

	/** Opens the API on a free port of 127.0.0.1. */
	public static RhapsodyStandIn start() throws IOException
	{
		RhapsodyStandIn api = new RhapsodyStandIn();
		api.open("/", api);
		return api;
	}

	public synchronized void addGenre(String id, String name)
	{
		genres.add(new String[] { id, name });
	}

	/** Adds an artist of a genre, with a bio and the ids of similar artists (space between). */
	public synchronized void addArtist(String id, String name, String genre, String bio, String similar)
	{
		artists.add(new String[] { id, name, genre, bio, similar });
	}

	/** Adds an album released in year, in the lists marked ("new top picks"), with its tracks ("id:title:seconds"). */
	public synchronized void addAlbum(String id, String name, String artist, String genre, String year, String marks,
			String... tracks)
	{
		String[] album = java.util.Arrays.copyOf(new String[] { id, name, artist, genre, year, marks }, 6 + tracks.length);
		System.arraycopy(tracks, 0, album, 6, tracks.length);
		albums.add(album);
	}

	/** Adds a playlist under a genre's tag, with tracks by their ids. */
	public synchronized void addPlaylist(String id, String name, String genre, String... tracks)
	{
		playlists.add(new String[] { id, name, genre, String.join(" ", tracks) });
	}

	/** Adds an editorial post of a genre, with the ids (space between) of its playlists, albums and related posts. */
	public synchronized void addPost(String id, String name, String genre, String playlists, String albums, String related)
	{
		posts.add(new String[] { id, name, genre, playlists, albums, related });
	}

	/** Adds a station of a genre, seeded by an artist. */
	public synchronized void addStation(String id, String name, String genre, String artist)
	{
		stations.add(new String[] { id, name, genre, artist });
	}

	/** Adds a member who can sign in. */
	public synchronized void addMember(String name, String password)
	{
		passwords.put(name, password);
	}

	/** The member's subscription is active (only a test's own call makes it so). */
	public synchronized void subscribe(String name)
	{
		subscribed.add(name);
	}

	/** The ids that a member keeps in a list ("albums", "tracks", "favorites", "stations"). */
	public synchronized List<String> getKept(String member, String list)
	{
		return new ArrayList<String>(set(member, list));
	}

	/** The names of a member's playlists and their tracks ("name: id id"). */
	public synchronized List<String> getPlaylists(String member)
	{
		List<String> names = new ArrayList<String>();
		for (List<String> playlist : memberPlaylists.values())
		{
			if (playlist.get(0).equals(member))
			{
				names.add(playlist.get(1) + ":" + String.join("", prefixed(playlist.subList(2, playlist.size()))));
			}
		}
		return names;
	}

	/** The requests received so far, as "METHOD path?query". */
	public synchronized List<String> getReceived()
	{
		return new ArrayList<String>(received);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> p = params(query);
		String body = body(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		Object[] reply;
		synchronized (this)
		{
			received.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
			List<String> ids = new ArrayList<String>();
			if (type != null && type.contains("json") && body.length() > 0)
			{
				ids.addAll(favoriteIds(body));
			} else
			{
				for (Map.Entry<String, String> entry : listParams(body))
				{
					p.put(entry.getKey(), entry.getValue());
					if (entry.getKey().equals("id"))
					{
						ids.add(entry.getValue());
					}
				}
			}
			String auth = exchange.getRequestHeaders().getFirst("Authorization");
			String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : p.get("access_token");
			try
			{
				reply = answer(exchange.getRequestMethod(), path, p, ids, tokens.get(token));
			} catch (JSONException e)
			{
				reply = new Object[] { 500, "{\"error\":\"server\"}" };
			}
		}
		reply(exchange, (Integer) reply[0], path.endsWith("/bio") ? "text/plain; charset=utf-8"
				: "application/json; charset=utf-8", String.valueOf(reply[1]));
	}

	/** The status and body of a request; the caller holds the lock. */
	private Object[] answer(String method, String path, Map<String, String> p, List<String> ids, String member)
			throws JSONException
	{
		if (path.equals("/oauth/token"))
		{
			String name = p.get("username");
			// The password is compared only after scramble, and no client id or secret is checked,
			// while the real token call needs the app's client credentials.
			if (name == null || !passwords.containsKey(name) || !scramble(passwords.get(name)).equals(p.get("password")))
			{
				return new Object[] { 401, "{\"error\":\"invalid_grant\",\"error_description\":\"Invalid username or password\"}" };
			}
			// The token is "token-" plus the member name, with no refresh token and no expiry in
			// the reply, while the real service issues opaque access and refresh tokens that
			// expire.
			String token = "token-" + name;
			tokens.put(token, name);
			boolean active = subscribed.contains(name);
			return ok(new JSONObject().put("access_token", token).put("user_id", "user-" + name)
					.put("state", active ? "ACTIVE" : "EXPIRED").put("limited", !active));
		}
		String[] parts = path.replaceFirst("^/v1/", "").split("/");
		int offset = number(p.get("offset"), 0);
		int limit = number(p.get("limit"), 100);
		if (parts[0].equals("me"))
		{
			return member == null ? new Object[] { 401, "{\"error\":\"unauthorized\"}" } : mine(method, parts, ids, member, p, offset, limit);
		}
		String id = parts.length > 1 ? parts[1] : "";
		String sub = parts.length > 2 ? parts[2] + (parts.length > 3 ? "/" + parts[3] : "") : "";
		if (parts[0].equals("search"))
		{
			return ok(search(p.get("q"), p.get("type"), limit));
		} else if (parts[0].equals("tracks"))
		{
			if (id.equals("top"))
			{
				return ok(page(allTracks(), offset, limit));
			}
			JSONObject track = track(id);
			return track == null ? missing() : ok(track);
		} else if (parts[0].equals("albums"))
		{
			if (id.equals("new") || id.equals("top") || id.equals("picks"))
			{
				JSONArray found = new JSONArray();
				for (String[] album : albums)
				{
					if ((" " + album[5] + " ").contains(" " + id + " "))
					{
						found.put(album(album, false));
					}
				}
				return ok(page(found, offset, limit));
			}
			String[] album = find(albums, id);
			if (album == null)
			{
				return missing();
			}
			return sub.equals("tracks") ? ok(album(album, true).getJSONArray("tracks")) : ok(album(album, true));
		} else if (parts[0].equals("artists"))
		{
			if (id.equals("top"))
			{
				JSONArray found = new JSONArray();
				for (String[] artist : artists)
				{
					found.put(artist(artist[0]));
				}
				return ok(page(found, offset, limit));
			}
			String[] artist = find(artists, id);
			if (artist == null)
			{
				return missing();
			} else if (sub.equals("tracks/top") || sub.equals("albums/top"))
			{
				JSONArray found = new JSONArray();
				for (String[] album : albums)
				{
					if (album[2].equals(id))
					{
						if (sub.startsWith("albums"))
						{
							found.put(album(album, false));
						} else
						{
							JSONArray tracks = album(album, true).getJSONArray("tracks");
							for (int i = 0; i < tracks.length(); i++)
							{
								found.put(tracks.get(i));
							}
						}
					}
				}
				return ok(page(found, offset, limit));
			} else if (sub.equals("bio"))
			{
				return new Object[] { 200, artist[3] };
			} else if (sub.equals("similar"))
			{
				JSONArray related = new JSONArray();
				for (String other : artist[4].split(" "))
				{
					if (other.length() > 0)
					{
						related.put(artist(other));
					}
				}
				return ok(new JSONObject().put("id", id).put("related", related));
			}
			return ok(artist(id));
		} else if (parts[0].equals("genres"))
		{
			String[] genre = find(genres, id);
			if (genre == null)
			{
				return missing();
			}
			JSONArray found = new JSONArray();
			if (sub.equals("posts"))
			{
				for (String[] post : posts)
				{
					if (post[2].equals(id))
					{
						found.put(post(post));
					}
				}
			} else if (sub.equals("albums/new") || sub.equals("albums/top") || sub.equals("tracks/top") || sub.equals("artists/top"))
			{
				for (String[] album : albums)
				{
					if (album[3].equals(id) && (!sub.equals("albums/new") || album[5].contains("new")))
					{
						JSONObject json = album(album, true);
						if (sub.startsWith("albums"))
						{
							found.put(album(album, false));
						} else if (sub.startsWith("artists"))
						{
							found.put(json.getJSONObject("artist"));
						} else
						{
							for (int i = 0; i < json.getJSONArray("tracks").length(); i++)
							{
								found.put(json.getJSONArray("tracks").get(i));
							}
						}
					}
				}
			} else if (sub.equals("stations"))
			{
				for (String[] station : stations)
				{
					if (station[2].equals(id))
					{
						found.put(station(station));
					}
				}
			} else
			{
				return ok(new JSONObject().put("id", genre[0]).put("name", genre[1]).put("description", genre[1] + " on Napster"));
			}
			return ok(page(found, offset, limit));
		} else if (parts[0].equals("tags"))
		{
			JSONArray found = new JSONArray();
			if (id.equals("featured"))
			{
				for (String[] genre : genres)
				{
					found.put(new JSONObject().put("id", genre[0]).put("name", genre[1])
							.put("links", new JSONArray().put(new JSONObject().put("id", genre[0]).put("name", genre[1]))));
				}
			} else
			{
				for (String[] playlist : playlists)
				{
					if (playlist[2].equals(id))
					{
						found.put(playlist(playlist[0], playlist[1], playlist[3].split(" ")));
					}
				}
			}
			return ok(page(found, offset, limit));
		} else if (parts[0].equals("posts"))
		{
			if (id.length() > 0)
			{
				String[] post = find(posts, id);
				return post == null ? missing() : ok(post(post));
			}
			JSONArray found = new JSONArray();
			for (String[] post : posts)
			{
				found.put(post(post));
			}
			return ok(page(found, offset, limit));
		} else if (parts[0].equals("playlists") && sub.equals("tracks"))
		{
			String[] playlist = find(playlists, id);
			List<String> own = memberPlaylists.get(id);
			if (playlist == null && own == null)
			{
				return missing();
			}
			return ok(tracks(playlist != null ? java.util.Arrays.asList(playlist[3].split(" ")) : own.subList(2, own.size())));
		} else if (parts[0].equals("stations") && sub.equals("tracks"))
		{
			// A station of a track (its id as the seed) plays the tracks of the track's album.
			JSONObject seed = track(id);
			String[] station = find(stations, id);
			String artist = seed != null ? seed.getJSONObject("artist").getString("id") : station != null ? station[3] : "";
			JSONArray found = new JSONArray();
			for (String[] album : albums)
			{
				if (album[2].equals(artist))
				{
					JSONArray tracks = album(album, true).getJSONArray("tracks");
					for (int i = 0; i < tracks.length(); i++)
					{
						found.put(tracks.get(i));
					}
				}
			}
			return ok(found);
		}
		return missing();
	}

	/** The member's own lists. */
	private Object[] mine(String method, String[] parts, List<String> ids, String member, Map<String, String> p, int offset,
			int limit) throws JSONException
	{
		String list = parts.length > 1 ? parts[1] : "";
		if (list.equals("library"))
		{
			String kind = parts.length > 2 ? parts[2] : "";
			String id = parts.length > 3 ? parts[3] : "";
			Set<String> set = set(member, kind);
			if (method.equals("POST"))
			{
				set.addAll(ids);
				return ok(new JSONObject());
			} else if (method.equals("DELETE"))
			{
				set.remove(id);
				return ok(new JSONObject());
			} else if (kind.equals("albums") && parts.length > 4)
			{
				String[] album = find(albums, id);
				return album == null ? missing() : ok(album(album, true).getJSONArray("tracks"));
			} else if (kind.equals("albums") || kind.equals("artists"))
			{
				Set<String> albums = set(member, "albums");
				JSONArray found = new JSONArray();
				Set<String> artists = new LinkedHashSet<String>();
				for (String[] album : this.albums)
				{
					if (albums.contains(album[0]) && (id.length() == 0 || album[2].equals(id)))
					{
						found.put(album(album, false));
						artists.add(album[2]);
					}
				}
				if (kind.equals("artists") && id.length() == 0)
				{
					found = new JSONArray();
					for (String artist : artists)
					{
						found.put(artist(artist));
					}
				}
				return ok(page(found, offset, limit));
			}
			return ok(page(tracks(new ArrayList<String>(set(member, "tracks"))), offset, limit));
		} else if (list.equals("favorites"))
		{
			Set<String> set = set(member, "favorites");
			String id = parts.length > 2 ? parts[2] : "";
			if (method.equals("PUT") || method.equals("POST"))
			{
				set.addAll(ids);
				return ok(new JSONArray(ids));
			} else if (method.equals("DELETE"))
			{
				set.remove(id);
				return ok(new JSONObject());
			} else if (id.length() > 0)
			{
				return set.contains(id) ? ok(new JSONObject().put("id", id)) : missing();
			}
			return ok(page(tracks(new ArrayList<String>(set)), offset, limit));
		} else if (list.equals("stations"))
		{
			Set<String> set = set(member, "stations");
			if (method.equals("POST"))
			{
				set.addAll(ids);
				return ok(new JSONObject());
			} else if (method.equals("DELETE"))
			{
				set.remove(parts.length > 2 ? parts[2] : "");
				return ok(new JSONObject());
			}
			JSONArray found = new JSONArray();
			for (String[] station : stations)
			{
				if (set.contains(station[0]))
				{
					found.put(station(station));
				}
			}
			return ok(found);
		} else if (list.equals("listens"))
		{
			return ok(tracks(new ArrayList<String>(set(member, "listens"))));
		} else if (list.equals("playlists"))
		{
			String id = parts.length > 2 ? parts[2] : "";
			List<String> playlist = memberPlaylists.get(id);
			if (id.length() == 0 && method.equals("POST"))
			{
				String made = "mp." + (memberPlaylists.size() + 1);
				List<String> fresh = new ArrayList<String>();
				fresh.add(member);
				fresh.add(String.valueOf(p.get("name")));
				memberPlaylists.put(made, fresh);
				return ok(playlist(made, fresh.get(1), new String[0]));
			} else if (id.length() == 0)
			{
				JSONArray found = new JSONArray();
				for (Map.Entry<String, List<String>> entry : memberPlaylists.entrySet())
				{
					if (entry.getValue().get(0).equals(member))
					{
						List<String> tracks = entry.getValue().subList(2, entry.getValue().size());
						found.put(playlist(entry.getKey(), entry.getValue().get(1), tracks.toArray(new String[0])));
					}
				}
				return ok(found);
			} else if (playlist == null || !playlist.get(0).equals(member))
			{
				return missing();
			} else if (parts.length == 3 && method.equals("DELETE"))
			{
				memberPlaylists.remove(id);
			} else if (method.equals("POST"))
			{
				playlist.addAll(ids);
			} else if (method.equals("PUT") || method.equals("DELETE"))
			{
				playlist.subList(2, playlist.size()).clear();
				playlist.addAll(ids);
			}
			return ok(new JSONObject());
		}
		return missing();
	}

	private JSONArray search(String words, String type, int limit) throws JSONException
	{
		String word = words == null ? "" : words.toLowerCase(Locale.ROOT);
		JSONArray found = new JSONArray();
		if ("artist".equals(type))
		{
			for (String[] artist : artists)
			{
				if (artist[1].toLowerCase(Locale.ROOT).contains(word))
				{
					found.put(artist(artist[0]));
				}
			}
		} else if ("album".equals(type))
		{
			for (String[] album : albums)
			{
				if (album[1].toLowerCase(Locale.ROOT).contains(word))
				{
					found.put(album(album, false));
				}
			}
		} else if ("playlist".equals(type))
		{
			for (String[] playlist : playlists)
			{
				if (playlist[1].toLowerCase(Locale.ROOT).contains(word))
				{
					found.put(playlist(playlist[0], playlist[1], playlist[3].split(" ")));
				}
			}
		} else if ("track".equals(type))
		{
			JSONArray tracks = allTracks();
			for (int i = 0; i < tracks.length(); i++)
			{
				if (tracks.getJSONObject(i).getString("name").toLowerCase(Locale.ROOT).contains(word))
				{
					found.put(tracks.get(i));
				}
			}
		}
		// Offset is not used, and any type other than artist, album, playlist or track, or no type
		// at all, finds nothing here. The real search pages by offset and searches every type when
		// none is named.
		return page(found, 0, limit);
	}

	private JSONArray allTracks() throws JSONException
	{
		JSONArray all = new JSONArray();
		for (String[] album : albums)
		{
			JSONArray tracks = album(album, true).getJSONArray("tracks");
			for (int i = 0; i < tracks.length(); i++)
			{
				all.put(tracks.get(i));
			}
		}
		return all;
	}

	private JSONObject track(String id) throws JSONException
	{
		JSONArray all = allTracks();
		for (int i = 0; i < all.length(); i++)
		{
			if (all.getJSONObject(i).getString("id").equals(id))
			{
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private JSONArray tracks(List<String> ids) throws JSONException
	{
		JSONArray found = new JSONArray();
		for (String id : ids)
		{
			JSONObject track = track(id);
			if (track != null)
			{
				found.put(track);
			}
		}
		return found;
	}

	private JSONObject album(String[] album, boolean withTracks) throws JSONException
	{
		JSONObject json = new JSONObject().put("id", album[0]).put("name", album[1]).put("type", "album")
				.put("released", java.sql.Timestamp.valueOf(album[4] + "-01-01 00:00:00").getTime())
				.put("label", "Harbour Records").put("artist", artist(album[2]))
				.put("genres", new JSONArray().put(new JSONObject().put("id", album[3]).put("name", find(genres, album[3])[1])));
		if (withTracks)
		{
			JSONArray tracks = new JSONArray();
			for (int i = 6; i < album.length; i++)
			{
				String[] track = album[i].split(":");
				// previewURL points at the full stream on this server, while the real API's
				// preview address plays only a short clip of the track.
				tracks.put(new JSONObject().put("id", track[0]).put("name", track[1]).put("playbackSeconds", Integer.parseInt(track[2]))
						.put("previewURL", "http://" + getHost() + "/stream/" + track[0] + ".mp3")
						.put("artist", artist(album[2])).put("album", new JSONObject().put("id", album[0]).put("name", album[1])));
			}
			json.put("tracks", tracks);
		}
		return json;
	}

	private JSONObject artist(String id) throws JSONException
	{
		return new JSONObject().put("id", id).put("name", find(artists, id)[1]);
	}

	private JSONObject playlist(String id, String name, String[] trackIds) throws JSONException
	{
		int count = 0;
		for (String track : trackIds)
		{
			count += track.length() > 0 ? 1 : 0;
		}
		return new JSONObject().put("id", id).put("name", name).put("trackCount", count);
	}

	private JSONObject post(String[] post) throws JSONException
	{
		JSONArray playlists = new JSONArray();
		for (String id : post[3].split(" "))
		{
			String[] playlist = find(this.playlists, id);
			playlists.put(playlist(playlist[0], playlist[1], playlist[3].split(" ")));
		}
		JSONArray albums = new JSONArray();
		for (String id : post[4].split(" "))
		{
			albums.put(album(find(this.albums, id), false));
		}
		JSONArray related = new JSONArray();
		for (String id : post[5].split(" "))
		{
			if (id.length() > 0)
			{
				related.put(new JSONObject().put("id", id).put("name", find(posts, id)[1]));
			}
		}
		return new JSONObject().put("id", post[0]).put("name", post[1]).put("description", post[1] + " picks")
				.put("imageUrl", "http://" + getHost() + "/images/" + post[0] + ".png").put("playlists", playlists)
				.put("albums", albums).put("related", related);
	}

	private JSONObject station(String[] station) throws JSONException
	{
		return new JSONObject().put("id", station[0]).put("name", station[1]).put("description", find(artists, station[3])[1]);
	}

	private Set<String> set(String member, String list)
	{
		String key = member + " " + list;
		Set<String> set = kept.get(key);
		if (set == null)
		{
			set = new LinkedHashSet<String>();
			kept.put(key, set);
		}
		return set;
	}

	private static String[] find(List<String[]> rows, String id)
	{
		for (String[] row : rows)
		{
			if (row[0].equals(id))
			{
				return row;
			}
		}
		return null;
	}

	private static List<String> prefixed(List<String> ids)
	{
		List<String> out = new ArrayList<String>();
		for (String id : ids)
		{
			out.add(" " + id);
		}
		return out;
	}

	/** The ids of a favourites body, {"favorites":[{"id":...}]}. */
	private static List<String> favoriteIds(String body)
	{
		List<String> ids = new ArrayList<String>();
		try
		{
			JSONArray list = new JSONObject(body).getJSONArray("favorites");
			for (int i = 0; i < list.length(); i++)
			{
				ids.add(list.getJSONObject(i).getString("id"));
			}
		} catch (JSONException e)
		{
			ids.clear();
		}
		return ids;
	}

	private static JSONArray page(JSONArray all, int offset, int limit) throws JSONException
	{
		JSONArray out = new JSONArray();
		for (int i = offset; i < all.length() && i < offset + limit; i++)
		{
			out.put(all.get(i));
		}
		return out;
	}

	private static Object[] ok(Object body)
	{
		return new Object[] { 200, body.toString() };
	}

	private static Object[] missing()
	{
		return new Object[] { 404, "{\"error\":\"not found\"}" };
	}

	/** The pairs of a query or form body, in order (a name may come more than once). */
	private static List<Map.Entry<String, String>> listParams(String query)
	{
		List<Map.Entry<String, String>> pairs = new ArrayList<Map.Entry<String, String>>();
		if (query != null)
		{
			for (String pair : query.split("&"))
			{
				int eq = pair.indexOf('=');
				if (eq > 0)
				{
					pairs.add(new java.util.AbstractMap.SimpleEntry<String, String>(decode(pair.substring(0, eq)),
							decode(pair.substring(eq + 1))));
				}
			}
		}
		return pairs;
	}
}
