/*
 * Read-only Gson holder for a group link record, filled only by Gson because it has no setters.
 * Only created, id and modified carry @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation leaves groupName, usersGroupsId and videosId null, while a
 * default Gson fills all six.
 */
package com.quasadex.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Group{
    @Expose
    private String created;
    @SerializedName("group_name")
    private String groupName;
    @Expose
    private Long id;
    @Expose
    private String modified;
    @SerializedName("users_groups_id")
    private Long usersGroupsId;
    @SerializedName("videos_id")
    private Long videosId;
    public String getCreated(){
        return this.created; 
    }
    public String getGroupName(){
        return this.groupName; 
    }
    public Long getId(){
        return this.id; 
    }
    public String getModified(){
        return this.modified; 
    }
    public Long getUsersGroupsId(){
        return this.usersGroupsId; 
    }
    public Long getVideosId(){
        return this.videosId; 
    }
}
