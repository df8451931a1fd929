package Chart;
// SKELETON (temporary): replaced by the real class
class CrpEng {
    public void setInClearText(String s) {}
    public void encrypt() {}
    public String getCryptedText() { return null; }
}
