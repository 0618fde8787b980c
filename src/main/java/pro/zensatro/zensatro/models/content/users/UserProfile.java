/*
 * Realm model for the signed-in user's editable profile. It holds contact fields, social links,
 * and ten int privacy flags read by index through isPrivate.
 */
package pro.zensatro.zensatro.models.content.users;

import io.realm.RealmObject;

public class UserProfile extends RealmObject {

  // The privacy switches as the server names them; isPrivate and the profile screen keep this order.
  public static final String[] PRIVATE_KEYS = {"privatePhone", "privateEmail", "privateSkype", "privateGoogle",
      "privateFacebook", "privateTwitter", "privateVk", "privateInstagram", "privateLinkedIn", "privateChat"};

  private String email;
  private String name;
  private String jobTitle;
  private String company;
  private String phone;
  private String skype;
  private String desc;
  private String avatar;
  private String socVkontakte;
  private String socFacebook;
  private String socTwitter;
  private String socInstagram;
  private String socGoogle;
  private String socLinkedIn;
  /**
   * Each flag is treated as private only when it equals 1.
   */
  private int privatePhone;
  private int privateEmail;
  private int privateSkype;
  private int privateGoogle;
  private int privateFacebook;
  private int privateTwitter;
  private int privateVk;
  private int privateInstagram;
  private int privateLinkedIn;
  private int privateChat;

  public String getEmail() { return email; }
  public String getName() { return name; }
  public String getJobTitle() { return jobTitle; }
  public String getCompany() { return company; }
  public String getPhone() { return phone; }
  public String getSkype() { return skype; }
  public String getDesc() { return desc; }
  public String getAvatar() { return avatar; }
  public String getSocVkontakte() { return socVkontakte; }
  public String getSocFacebook() { return socFacebook; }
  public String getSocTwitter() { return socTwitter; }
  public String getSocInstagram() { return socInstagram; }
  public String getSocGoogle() { return socGoogle; }
  public String getSocLinkedIn() { return socLinkedIn; }

  /**
   * The array is built in the same order as PRIVATE_KEYS, so an index means the same switch in
   * both. For example, isPrivate(1) reads privateEmail, and a value of 1 returns true. Valid
   * indexes are 0 to 9; any other index throws ArrayIndexOutOfBoundsException.
   */
  public boolean isPrivate(int index) {
    return new int[]{privatePhone, privateEmail, privateSkype, privateGoogle, privateFacebook, privateTwitter,
        privateVk, privateInstagram, privateLinkedIn, privateChat}[index] == 1;
  }
}
