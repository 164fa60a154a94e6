/*
 * Keeps cookies in one list guarded by the object's lock, replacing entries on save and purging
 * expired ones on each load.
 */
package com.syvifen.api

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * One in-memory cookie jar shared by every ApiClient; expired cookies are dropped when read.
 */
object CookieStore {
    private val cookies = mutableListOf<Cookie>()

    val cookieJar: CookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = synchronized(this@CookieStore) {
            for (c in cookies) {
                // A cookie with the same name, domain and path replaces the stored one instead of
                // adding a duplicate; the qualifier is needed because the parameter shadows the
                // field.
                this@CookieStore.cookies.removeAll { it.name == c.name && it.domain == c.domain && it.path == c.path }
                this@CookieStore.cookies.add(c)
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(this@CookieStore) {
            val now = System.currentTimeMillis()
            cookies.removeAll { it.expiresAt < now }
            cookies.filter { it.matches(url) }
        }
    }
}
