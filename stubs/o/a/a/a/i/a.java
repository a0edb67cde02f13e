// Stand-in for an outside library's interface (compiled name o.a.a.a.i.a) that no registry here
// serves; the code implements it without calling any of its members.
package o.a.a.a.i;

public interface a {
}
