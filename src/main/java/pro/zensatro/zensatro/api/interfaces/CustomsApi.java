/*
 * Declares no endpoints, so a Retrofit proxy of it offers no calls.
 */
package pro.zensatro.zensatro.api.interfaces;

public interface CustomsApi {
}
