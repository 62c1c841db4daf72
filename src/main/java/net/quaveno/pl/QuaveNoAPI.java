/*
 * Lists the checked services, each pairing a display name with a host, and asks the status service
 * for that host's state. getStatus sends the host in the query string, parses the JSON reply and
 * reads the value stored under that same host. Status.get then turns that colour word into a
 * Status. A network or parse failure, or a missing key, gives UNKNOWN.
 */
package net.quaveno.pl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.ChatColor;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public enum QuaveNoAPI
{
    WEB("Official web site", "minecraft.net"),
    MINECRAFT_SESSION("Sessions Minecraft", "session.minecraft.net"),
    MOJANG_ACCOUNT("Mojangs Accounts", "account.mojang.com"),
    MOJANG_AUTHENTIFICATION("Auth of Mojang", "auth.mojang.com"),
    MINECRAFT_SKINS("Skins", "skins.minecraft.net"),
    SERVER_AUTH("Auth of servers", "authserver.mojang.com"),
    SERVER_SESSION("Server session", "sessionserver.mojang.com"),
    API_MOJANG("API Mojang", "api.mojang.com"),
    MINECRAFT_TEXTURES("Textures", "textures.minecraft.net"),
    MOJANG_SITE("Mojang", "mojang.com");
    
    private String name;
    private String host;
    
    private QuaveNoAPI(String name, String host)
    {
        this.name = name;
        this.host = host;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    /**
     * Each constant owns one parser and reuses it for every request.
     */
    private JSONParser jsonParser = new JSONParser();
    
    /**
     * The no-argument form behaves like getStatus(true), so failures print no stack trace.
     */
    public Status getStatus() { return getStatus(true); }
    public Status getStatus(boolean suppressErrors) {
        try
        {
            URL url = new URL("http://status.mojang.com/check?service=" + this.host);
            
            URLConnection connection = url.openConnection();
            // A connect or read timeout raises an IOException, so it ends in the catch below and
            // gives UNKNOWN.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            // The reader, and with it the connection's input stream, is closed on the return path
            // and when an exception is thrown.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream())))
            {
                JSONObject jsonObject = (JSONObject) jsonParser.parse(bufferedReader);
                // A reply such as {"minecraft.net":"green"} gives ONLINE for WEB.
                String status = (String) jsonObject.get(this.host);
                return status == null ? Status.UNKNOWN : Status.get(status);
            }
        }
        catch (IOException | ParseException exception)
        {
            // The stack trace is printed only when suppressErrors is false; the caller gets
            // UNKNOWN in both cases.
            if (!suppressErrors) exception.printStackTrace();
            return Status.UNKNOWN;
        }
    }
    
    /**
     * Each constant holds a label, a chat colour prefix and the text shown to players.
     */
    public enum Status
    {
        ONLINE("Online", ChatColor.GREEN.toString(), "Online !"),
        OFFLINE("Offline", ChatColor.DARK_RED.toString(), "Offline !"),
        UNSTABLE("Unstable", ChatColor.RED.toString(), "In Maintenance"),
        UNKNOWN("Unknown", ChatColor.WHITE.toString(), "Unknow");
        
        private String status;
        private String color;
        private String description;
        
        private Status(String status, String color, String description)
        {
            this.status = status;
            this.color = color;
            this.description = description;
        }
        
        public String getStatus()
        {
            return this.status;
        }
        
        public String getColor()
        {
            return this.color;
        }
        
        public String getDescription()
        {
            return this.description;
        }
        
        // Maps the colour name reported by the status service to a status
        public static Status get(String status)
        {
            // Lower-casing makes "GREEN" and "green" match the same case; any unlisted word falls
            // through to UNKNOWN.
            status = status.toLowerCase();
            switch (status)
            {
            case "dark_red":
                return OFFLINE;
            case "red":
                return UNSTABLE;
            case "white":
                return UNKNOWN;
            case "green":
                return ONLINE;
            }
            return UNKNOWN;
        }
    }
}
