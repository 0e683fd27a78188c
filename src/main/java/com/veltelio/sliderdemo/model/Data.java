/*
 * Plain value holder for one entry, with an image, a video, a URL, a type, a file name and a
 * stream flag.
 */
package com.veltelio.sliderdemo.model;

public class Data
{
    String Type;
    String URL;

    String image;
    String video;
    String fileName;
    Boolean isStream;

    /**
     * Argument order differs from field order: image, video, stream flag, URL, type, file name.
     */
    public Data(String image,String video, Boolean isStream,String URL,String Type,String fileName) {
        this.image=image;
        this.video=video;
        this.isStream=isStream;
        this.URL=URL;
        this.Type=Type;
        this.fileName=fileName;
    }
    public String getType()
    {
        return Type;
    }
    public String getURL()
    {
        return URL;
    }


    public String getImage()
    {
        return image;
    }
    public String getVideo()
    {
        return video;
    }
    public String getFileName()
    {
        return fileName;
    }

    /**
     * URL is the only field that can change after construction.
     */
    public void setURL(String uRL) {
        URL = uRL;
    }
}
