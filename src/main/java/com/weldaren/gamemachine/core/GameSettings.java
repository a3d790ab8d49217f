/*
 * Supplies the game's content language, taken from the language code of the JVM default locale.
 */
package com.weldaren.gamemachine.core;

import java.util.Locale;

public class GameSettings {

    /**
     * Язык контента: язык текущей локали устройства, например "ru" или "en".
     */
    public static String getContentLang() {
        return Locale.getDefault().getLanguage();
    }
}
