/*
 * Loads a GamesPathRedirectList from a JSON file or JSON text with fastjson and keeps it in one
 * static field that both getter overloads share. The file overload reads the text through
 * parseFile and then parses it the same way the string overload does. Whichever overload first
 * stores a non-null result fixes the value for both.
 */
package com.bradaro.HookEntity.SampleHookEntity.AppHooker.pathredirect;

import com.alibaba.fastjson.JSON;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import strings.StringDecoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Parser for the games path-redirect JSON list.
 *
 * The first successfully parsed list is cached and returned on later calls.
 */
@Metadata(d1 = "", d2 = { "Lcom/bradaro/HookEntity/SampleHookEntity/AppHooker/pathredirect/GamesPathRedirectParser;", "", "()V", "gGamesPathRedirectList", "Lcom/bradaro/HookEntity/SampleHookEntity/AppHooker/pathredirect/GamesPathRedirectList;", "getgGamesPathRedirectListConfig", "file", "Ljava/io/File;", "content", "", "parseFile", "core_release" }, k = 1, mv = { 1, 6, 0 }, xi = 48)
public final class GamesPathRedirectParser {
    // Shared cache for both overloads; stays null until a parse returns a non-null list.
    @Nullable
    private static GamesPathRedirectList gGamesPathRedirectList;
    @NotNull
    public static final GamesPathRedirectParser INSTANCE = new GamesPathRedirectParser();

    private GamesPathRedirectParser() {}

    private final String parseFile(File file) {
        StringBuilder stringBuilder = new StringBuilder();
        FileInputStream stream = null;
        BufferedReader reader = null;

        try {
            stream = new FileInputStream(file);
            // InputStreamReader here uses the platform default charset, so non-ASCII JSON depends
            // on the device's default encoding.
            reader = new BufferedReader(new InputStreamReader(stream));
            for (;;) {
                String s = reader.readLine();
                if (s == null)
                    break;
                // Line terminators are dropped, so lines are joined with no separator between
                // them.
                stringBuilder.append(s);
            }
        } catch (IOException ex) {
            // Read errors are logged; whatever was read so far is returned.
            ex.printStackTrace();
        } finally {
            // If the BufferedReader was never created, reader is null and only the raw stream is
            // closed.
            try {
                if (reader != null)
                    reader.close();
                if (stream != null)
                    stream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        String s = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(s,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}));
        return s;
    }

    @Nullable
    public final GamesPathRedirectList getgGamesPathRedirectListConfig(@Nullable File file) {
        // A missing file returns null even when a list is already cached.
        if (file == null || !file.exists())
            return null;
        // If parsing yields null, for example on empty content, the field stays null and the next
        // call parses again.
        if (GamesPathRedirectParser.gGamesPathRedirectList == null) {
            GamesPathRedirectParser.gGamesPathRedirectList = JSON.parseObject(parseFile(file),
                    GamesPathRedirectList.class);
        }
        return GamesPathRedirectParser.gGamesPathRedirectList;
    }

    @Nullable
    public final GamesPathRedirectList getgGamesPathRedirectListConfig(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content,
                StringDecoder.decode(new byte[] {},
                        new byte[] {}));
        // Once a list is cached, this content argument is not parsed.
        if (GamesPathRedirectParser.gGamesPathRedirectList == null) {
            GamesPathRedirectParser.gGamesPathRedirectList = JSON.parseObject(content,
                    GamesPathRedirectList.class);
        }
        return GamesPathRedirectParser.gGamesPathRedirectList;
    }
}
