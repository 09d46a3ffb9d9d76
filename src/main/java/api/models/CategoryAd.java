/*
 * Adds nothing to ApiAd; Config lists category ads with this type.
 */
package api.models;

public class CategoryAd extends ApiAd
{

}
