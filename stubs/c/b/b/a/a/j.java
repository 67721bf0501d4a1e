// Stand-in for the ad load error (ad service, not rebuilt).
package c.b.b.a.a;

public class j {
}
