// Called by PrivacyActivity once the page has loaded: puts the company and app names into the text.
function fill(cls, name) {
    var items = document.getElementsByClassName(cls);
    for (var i = 0; i < items.length; i++) items[i].textContent = name;
}
function setCompany(name) { fill('company', name); }
function textModify(name) { fill('app', name); }
