/*
 * Holds one video entry as Gson maps it from a JSON object. Each field is bound to a key through
 * @SerializedName or, without it, through the field's own name, and is reached only through plain
 * getters and setters that do nothing but read or assign. The key "playlist" nests more VideoRow
 * objects, so a row can carry child rows of the same shape, each parsed the same way. Object-typed
 * fields take whatever JSON shape arrives, lists and nested objects stay null when their key is
 * absent, and itemPosition carries no Gson annotation and starts at 1.
 */
package com.quasadex.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quasadex.model.Series.Tag;

import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so field initializers such
 * as itemPosition = 1 run before JSON values are written in. Keys missing from the input leave
 * those initial values in place.
 */
public class VideoRow {

    /**
     * Kept as a String, unlike usersId and categoriesId, which are Long. If the JSON holds a
     * number here, Gson's String handling stores its literal text, so 12 becomes "12" and 12.0
     * becomes "12.0".
     */
    @SerializedName("playlists_id")
    @Expose
    private String playlists_id;

    /**
     * The key "playlist" differs from the field name. Each element is parsed recursively as
     * another VideoRow, so every child gets its own itemPosition of 1 and its own, possibly
     * absent, playlist. The field is null, not an empty list, when the key is missing.
     */
    @SerializedName("playlist")
    @Expose
    private List<VideoRow> playListVideoRows;

    /**
     * String id from key "videos_id", held apart from id, which comes from key "id"; the JSON
     * fills the two independently, and nothing here keeps them equal.
     */
    @SerializedName("videos_id")
    @Expose
    private String videos_id;

    /**
     * Nested object from key "videos" whose only content is an M3u8 value, so reaching the stream
     * needs a null check on getVideos() first.
     */
    @SerializedName("videos")
    @Expose
    private Videos videos;

    @Expose
    private String about;

    /**
     * Object-typed fields such as this one, city, country, region, zipCode, firstName and lastName
     * accept any JSON shape. With Gson's default Object handling a string arrives as String, a
     * number as Double, an object as a map, an array as a list, and null as null, so callers must
     * check the runtime type before casting.
     */
    @Expose
    private Object address;

    @Expose
    private String analyticsCode;

    @Expose
    private String backgroundURL;

    @SerializedName("can_download")
    private Long canDownload;

    @SerializedName("can_share")
    private Long canShare;

    /**
     * Flag-like values are nullable Long, so a missing key gives null rather than 0, and unboxing
     * a null, as in canStream == 1, throws NullPointerException. Gson accepts 1.0 here as 1, but
     * 1.5 or true makes parsing throw.
     */
    @Expose
    private Long canStream;

    @Expose
    private Long canUpload;

    @Expose
    private Long canViewChart;

    @SerializedName("categories_id")
    private Long categoriesId;

    @Expose
    private String category;

    @SerializedName("category_description")
    private String categoryDescription;

    @Expose
    private String channelName;

    @Expose
    private Object city;

    @SerializedName("clean_category")
    private String cleanCategory;

    @SerializedName("clean_title")
    private String cleanTitle;

    @Expose
    private Object country;

    /**
     * Timestamps such as created, modified, lastLogin, videoCreation and videoModified stay raw
     * strings. No parsing happens in this class, so any date format handling belongs to callers.
     */
    @Expose
    private String created;

    @Expose
    private String createdHumanTiming;

    @Expose
    private String description;

    @Expose
    private Long dislikes;

    @Expose
    private String donationLink;

    /**
     * Kept as text; this class never converts it to a number.
     */
    @Expose
    private String duration;

    @Expose
    private String email;

    @Expose
    private Long emailVerified;

    @Expose
    private String embedUrl;

    @Expose
    private String externalOptions;

    @Expose
    private String filename;

    @SerializedName("first_name")
    private Object firstName;

    /**
     * Like subtitles, tags and videoTags, this list is null when its key is absent or JSON null,
     * while an empty JSON array gives an empty list, so callers meet two distinct no-items cases.
     */
    @Expose
    private List<Group> groups = null;

    @Expose
    private String iconClass;

    @Expose
    private String id;

    @Expose
    private String imageClass;

    /**
     * Nested objects such as images and progress are built by Gson from their own classes' fields
     * and are null when the key is missing or JSON null.
     */
    @Expose
    private Images images;

    @Expose
    private Long isAdmin;

    @Expose
    private Long isSuggested;

    @Expose
    private String lastLogin;

    @SerializedName("last_name")
    private Object lastName;

    @Expose
    private Long likes;

    @Expose
    private String modified;

    @Expose
    private String name;

    @SerializedName("only_for_paid")
    private Long onlyForPaid;

    @Expose
    private Long order;

    @Expose
    private String pageUrl;

    @Expose
    private String photoURL;

    /**
     * The keys "Poster", "Thumbnail" and "UserPhoto" start with a capital letter. Gson matches
     * keys case-sensitively, so a lower-case "poster" in the JSON would leave this field null.
     */
    @SerializedName("Poster")
    private String poster;

    @Expose
    private Progress progress;

    @Expose
    private Long rate;

    @Expose
    private Object region;

    @Expose
    private Long rotation;

    @Expose
    private String rrating;

    @Expose
    private String status;

    @Expose
    private List<Subtitles> subtitles = null;

    /**
     * The element type is Tag from com.quasadex.model.Series, not VideoTag from this package.
     * Objects under "tags" are parsed with Tag's fields, while those under "videoTags" use
     * VideoTag's.
     */
    @Expose
    private List<Tag> tags = null;

    @SerializedName("Thumbnail")
    private String thumbnail;

    @Expose
    private String title;

    @Expose
    private String trailer1;

    @Expose
    private String trailer2;

    @Expose
    private String trailer3;

    @Expose
    private String type;

    @Expose
    private String user;

    @SerializedName("UserPhoto")
    private String userPhoto;

    @SerializedName("users_id")
    private Long usersId;

    @Expose
    private String videoCreation;

    @Expose
    private String videoDownloadedLink;

    @Expose
    private String videoLink;

    @Expose
    private String videoModified;

    /**
     * videoTags reads an array of VideoTag objects, while videoTagsObject reads a single object
     * whose named keys each hold a list of strings.
     */
    @Expose
    private List<VideoTag> videoTags = null;

    @Expose
    private VideoTagsObject videoTagsObject;

    /**
     * Each view count is an independent nullable Long read from its own underscored key; nothing
     * here relates, checks or sums them.
     */
    @SerializedName("views_count")
    private Long viewsCount;

    @SerializedName("views_count_100")
    private Long viewsCount100;

    @SerializedName("views_count_25")
    private Long viewsCount25;

    @SerializedName("views_count_50")
    private Long viewsCount50;

    @SerializedName("views_count_75")
    private Long viewsCount75;

    /**
     * Bound by field name, so the JSON key must be exactly "wwbnChannelURL", including its case;
     * the same holds for the other fields with this prefix.
     */
    @Expose
    private String wwbnChannelURL;

    @Expose
    private String wwbnDescription;

    @Expose
    private String wwbnEmbedURL;

    @Expose
    private String wwbnImgChannel;

    @Expose
    private String wwbnImgPoster;

    @Expose
    private String wwbnImgThumbnail;

    @Expose
    private String wwbnTitle;

    @Expose
    private String wwbnType;

    @Expose
    private String wwbnURL;

    @Expose
    private String youtubeId;

    @SerializedName("zip_code")
    private Object zipCode;

    @Expose
    private Long zoom;

    /**
     * With a default Gson this field still reads and writes a key "itemPosition" if present. With
     * an expose-only Gson it is never read or written, so only setItemPosition changes it. A row
     * never given a position reports 1.
     */
    private int itemPosition = 1;

    public String getPlaylists_id() {
        return playlists_id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the returned list
     * changes this row's children.
     */
    public List<VideoRow> getPlayListVideoRows() {
        return playListVideoRows;
    }

    public String getVideos_id() {
        return videos_id;
    }

    /**
     * Returns null when the key "videos" was absent.
     */
    public Videos getVideos() {
        return videos;
    }

    public String getAbout() {
        return about;
    }

    public Object getAddress() {
        return address;
    }

    public String getAnalyticsCode() {
        return analyticsCode;
    }

    public String getBackgroundURL() {
        return backgroundURL;
    }

    public Long getCanDownload() {
        return canDownload;
    }

    public Long getCanShare() {
        return canShare;
    }

    public Long getCanStream() {
        return canStream;
    }

    public Long getCanUpload() {
        return canUpload;
    }

    public Long getCanViewChart() {
        return canViewChart;
    }

    public Long getCategoriesId() {
        return categoriesId;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public String getChannelName() {
        return channelName;
    }

    public Object getCity() {
        return city;
    }

    public String getCleanCategory() {
        return cleanCategory;
    }

    public String getCleanTitle() {
        return cleanTitle;
    }

    public Object getCountry() {
        return country;
    }

    public String getCreated() {
        return created;
    }

    public String getCreatedHumanTiming() {
        return createdHumanTiming;
    }

    public String getDescription() {
        return description;
    }

    public Long getDislikes() {
        return dislikes;
    }

    public String getDonationLink() {
        return donationLink;
    }

    public String getDuration() {
        return duration;
    }

    public String getEmail() {
        return email;
    }

    public Long getEmailVerified() {
        return emailVerified;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getExternalOptions() {
        return externalOptions;
    }

    public String getFilename() {
        return filename;
    }

    public Object getFirstName() {
        return firstName;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public String getIconClass() {
        return iconClass;
    }

    public String getId() {
        return id;
    }

    /**
     * Like every setter here it assigns without checks, so null or any string replaces the parsed
     * id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImageClass() {
        return imageClass;
    }

    public Images getImages() {
        return images;
    }

    public Long getIsAdmin() {
        return isAdmin;
    }

    public Long getIsSuggested() {
        return isSuggested;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public Object getLastName() {
        return lastName;
    }

    public Long getLikes() {
        return likes;
    }

    public String getModified() {
        return modified;
    }

    public String getName() {
        return name;
    }

    public Long getOnlyForPaid() {
        return onlyForPaid;
    }

    public Long getOrder() {
        return order;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getPoster() {
        return poster;
    }

    public Progress getProgress() {
        return progress;
    }

    public Long getRate() {
        return rate;
    }

    public Object getRegion() {
        return region;
    }

    public Long getRotation() {
        return rotation;
    }

    public String getRrating() {
        return rrating;
    }

    public String getStatus() {
        return status;
    }

    public List<Subtitles> getSubtitles() {
        return subtitles;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getTrailer1() {
        return trailer1;
    }

    public String getTrailer2() {
        return trailer2;
    }

    public String getTrailer3() {
        return trailer3;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public Long getUsersId() {
        return usersId;
    }

    public String getVideoCreation() {
        return videoCreation;
    }

    public String getVideoDownloadedLink() {
        return videoDownloadedLink;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoModified() {
        return videoModified;
    }

    public List<VideoTag> getVideoTags() {
        return videoTags;
    }

    public VideoTagsObject getVideoTagsObject() {
        return videoTagsObject;
    }

    public Long getViewsCount() {
        return viewsCount;
    }

    public Long getViewsCount100() {
        return viewsCount100;
    }

    public Long getViewsCount25() {
        return viewsCount25;
    }

    public Long getViewsCount50() {
        return viewsCount50;
    }

    public Long getViewsCount75() {
        return viewsCount75;
    }

    public String getWwbnChannelURL() {
        return wwbnChannelURL;
    }

    public String getWwbnDescription() {
        return wwbnDescription;
    }

    public String getWwbnEmbedURL() {
        return wwbnEmbedURL;
    }

    public String getWwbnImgChannel() {
        return wwbnImgChannel;
    }

    public String getWwbnImgPoster() {
        return wwbnImgPoster;
    }

    public String getWwbnImgThumbnail() {
        return wwbnImgThumbnail;
    }

    public String getWwbnTitle() {
        return wwbnTitle;
    }

    public String getWwbnType() {
        return wwbnType;
    }

    public String getWwbnURL() {
        return wwbnURL;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public Object getZipCode() {
        return zipCode;
    }

    public Long getZoom() {
        return zoom;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    /**
     * Accepts any int, including zero or negatives; nothing here checks the range or keeps
     * positions unique across rows.
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setAnalyticsCode(String analyticsCode) {
        this.analyticsCode = analyticsCode;
    }

    public void setBackgroundURL(String backgroundURL) {
        this.backgroundURL = backgroundURL;
    }

    public void setCanDownload(Long canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanShare(Long canShare) {
        this.canShare = canShare;
    }

    public void setCanStream(Long canStream) {
        this.canStream = canStream;
    }

    public void setCanUpload(Long canUpload) {
        this.canUpload = canUpload;
    }

    public void setCanViewChart(Long canViewChart) {
        this.canViewChart = canViewChart;
    }

    public void setCategoriesId(Long categoriesId) {
        this.categoriesId = categoriesId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public void setCleanCategory(String cleanCategory) {
        this.cleanCategory = cleanCategory;
    }

    public void setCleanTitle(String cleanTitle) {
        this.cleanTitle = cleanTitle;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedHumanTiming(String createdHumanTiming) {
        this.createdHumanTiming = createdHumanTiming;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDislikes(Long dislikes) {
        this.dislikes = dislikes;
    }

    public void setDonationLink(String donationLink) {
        this.donationLink = donationLink;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(Long emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public void setExternalOptions(String externalOptions) {
        this.externalOptions = externalOptions;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFirstName(Object firstName) {
        this.firstName = firstName;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this row.
     */
    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setIconClass(String iconClass) {
        this.iconClass = iconClass;
    }

    public void setImageClass(String imageClass) {
        this.imageClass = imageClass;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public void setIsAdmin(Long isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsSuggested(Long isSuggested) {
        this.isSuggested = isSuggested;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    public void setLikes(Long likes) {
        this.likes = likes;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlyForPaid(Long onlyForPaid) {
        this.onlyForPaid = onlyForPaid;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public void setRate(Long rate) {
        this.rate = rate;
    }

    public void setRegion(Object region) {
        this.region = region;
    }

    public void setRotation(Long rotation) {
        this.rotation = rotation;
    }

    public void setRrating(String rrating) {
        this.rrating = rrating;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtitles(List<Subtitles> subtitles) {
        this.subtitles = subtitles;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrailer1(String trailer1) {
        this.trailer1 = trailer1;
    }

    public void setTrailer2(String trailer2) {
        this.trailer2 = trailer2;
    }

    public void setTrailer3(String trailer3) {
        this.trailer3 = trailer3;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setUsersId(Long usersId) {
        this.usersId = usersId;
    }

    public void setVideoCreation(String videoCreation) {
        this.videoCreation = videoCreation;
    }

    public void setVideoDownloadedLink(String videoDownloadedLink) {
        this.videoDownloadedLink = videoDownloadedLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setVideoModified(String videoModified) {
        this.videoModified = videoModified;
    }

    public void setVideoTags(List<VideoTag> videoTags) {
        this.videoTags = videoTags;
    }

    public void setVideoTagsObject(VideoTagsObject videoTagsObject) {
        this.videoTagsObject = videoTagsObject;
    }

    public void setViewsCount(Long viewsCount) {
        this.viewsCount = viewsCount;
    }

    public void setViewsCount100(Long viewsCount100) {
        this.viewsCount100 = viewsCount100;
    }

    public void setViewsCount25(Long viewsCount25) {
        this.viewsCount25 = viewsCount25;
    }

    public void setViewsCount50(Long viewsCount50) {
        this.viewsCount50 = viewsCount50;
    }

    public void setViewsCount75(Long viewsCount75) {
        this.viewsCount75 = viewsCount75;
    }

    public void setWwbnChannelURL(String wwbnChannelURL) {
        this.wwbnChannelURL = wwbnChannelURL;
    }

    public void setWwbnDescription(String wwbnDescription) {
        this.wwbnDescription = wwbnDescription;
    }

    public void setWwbnEmbedURL(String wwbnEmbedURL) {
        this.wwbnEmbedURL = wwbnEmbedURL;
    }

    public void setWwbnImgChannel(String wwbnImgChannel) {
        this.wwbnImgChannel = wwbnImgChannel;
    }

    public void setWwbnImgPoster(String wwbnImgPoster) {
        this.wwbnImgPoster = wwbnImgPoster;
    }

    public void setWwbnImgThumbnail(String wwbnImgThumbnail) {
        this.wwbnImgThumbnail = wwbnImgThumbnail;
    }

    public void setWwbnTitle(String wwbnTitle) {
        this.wwbnTitle = wwbnTitle;
    }

    public void setWwbnType(String wwbnType) {
        this.wwbnType = wwbnType;
    }

    public void setWwbnURL(String wwbnURL) {
        this.wwbnURL = wwbnURL;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public void setZipCode(Object zipCode) {
        this.zipCode = zipCode;
    }

    public void setZoom(Long zoom) {
        this.zoom = zoom;
    }

    public void setVideos(Videos videos) {
        this.videos = videos;
    }

    public void setPlaylists_id(String playlists_id) {
        this.playlists_id = playlists_id;
    }

    /**
     * Stores the list as given; the child rows keep their own itemPosition values, which this
     * method does not renumber.
     */
    public void setPlayListVideoRows(List<VideoRow> playListVideoRows) {
        this.playListVideoRows = playListVideoRows;
    }

    public void setVideos_id(String videos_id) {
        this.videos_id = videos_id;
    }
}
