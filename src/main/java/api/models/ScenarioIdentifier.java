/*
 * Names the scenario kinds; CouponsService.retrieveReserve takes one as its scenario value.
 */
package api.models;

public enum ScenarioIdentifier {
    continuous_games,
    number_of_rounds,
    fb_share_win,
    twitter_share_win,
    category_presented;
}
